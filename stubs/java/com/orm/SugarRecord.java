// Stand-in for Sugar ORM's record base (no served Sugar release has SugarRecord(Context)): a table per
// class and a column per field in Sugar's naming (PlayList is PLAY_LIST, videoId is VIDEO_ID), on real SQLite.
package com.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orm.dsl.Ignore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class SugarRecord<T> {
	protected Long id;

	public SugarRecord(Context context) {
	}

	public void save() {
		ContentValues values = new ContentValues();
		try {
			for (Field f : columns(getClass())) {
				Object value = f.get(this);
				values.put(toSqlName(f.getName()), value == null ? null : value.toString());
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		if (id != null) {
			values.put("ID", id);
		}
		id = table(getClass()).replace(toSqlName(getClass().getSimpleName()), null, values);
	}

	public static <T> List<T> listAll(Class<T> type) {
		return find(type, null);
	}

	public static <T> List<T> find(Class<T> type, String whereClause, String... whereArgs) {
		ArrayList<T> records = new ArrayList<T>();
		List<Field> fields = columns(type);
		Cursor c = table(type).query(toSqlName(type.getSimpleName()), null, whereClause, whereArgs,
				null, null, "ID");
		try {
			while (c.moveToNext()) {
				T record = type.getConstructor(Context.class).newInstance(SugarApp.context);
				((SugarRecord<?>) record).id = c.getLong(c.getColumnIndex("ID"));
				for (Field f : fields) {
					f.set(record, c.getString(c.getColumnIndex(toSqlName(f.getName()))));
				}
				records.add(record);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			c.close();
		}
		return records;
	}

	public static <T> void deleteAll(Class<T> type) {
		deleteAll(type, null);
	}

	public static <T> void deleteAll(Class<T> type, String whereClause, String... whereArgs) {
		table(type).delete(toSqlName(type.getSimpleName()), whereClause, whereArgs);
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Field f : type.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Ignore.class)) {
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}

	/** Creates the class's table on first use and hands back the database. */
	private static synchronized SQLiteDatabase table(Class<?> type) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS "
				+ toSqlName(type.getSimpleName()) + " (ID INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : columns(type)) {
			// Every column here is TEXT and find reads each one with getString into its field, so
			// a field that is not a String cannot be loaded, unlike Sugar ORM, which picks each
			// column's type from its field's type.
			sql.append(", ").append(toSqlName(f.getName())).append(" TEXT");
		}
		SugarApp.database.execSQL(sql.append(")").toString());
		return SugarApp.database;
	}

	/** videoId becomes VIDEO_ID, PlayList becomes PLAY_LIST. */
	static String toSqlName(String name) {
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(java.util.Locale.ROOT);
	}
}
