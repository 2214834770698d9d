/*
 * Opens the newsManager SQLite database at version 1, creating the News table on first use, and
 * maps News objects to and from its rows. Each call opens and closes its own database handle. The
 * caller passes the table name on every call.
 */
package com.ixmezo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the push messages that GcmIntentService keeps, in the "News" table.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	public DatabaseHandler(Context context) {
		super(context, "newsManager", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE News (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date TEXT, link TEXT, code TEXT, seen TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The id column is left out, so AUTOINCREMENT assigns it.
	 */
	public void addContact(News news, String table) {
		ContentValues values = new ContentValues();
		values.put("name", news.getName());
		values.put("date", news.getDate());
		values.put("link", news.getLink());
		values.put("code", news.getCode());
		values.put("seen", news.getSeen());
		SQLiteDatabase db = getWritableDatabase();
		db.insert(table, null, values);
		db.close();
	}

	public List<News> getAllContacts(String table) {
		List<News> list = new ArrayList<News>();
		SQLiteDatabase db = getReadableDatabase();
		// Ordering by id returns rows in insert order, because AUTOINCREMENT ids only grow.
		Cursor c = db.query(table, null, null, null, null, null, "id");
		while (c.moveToNext()) {
			// With all columns selected, the indexes follow the CREATE TABLE order: 0 id, 1 name,
			// 2 date, 3 link, 4 code, 5 seen. The id and seen fields are set after construction
			// because the constructor doesn't take them.
			News news = new News(c.getString(1), c.getString(2), c.getString(3), c.getString(4));
			news.id = c.getInt(0);
			news.seen = c.getString(5);
			list.add(news);
		}
		c.close();
		db.close();
		return list;
	}

}
