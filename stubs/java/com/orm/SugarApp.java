// Stand-in for Sugar ORM's Application base (no served Sugar release fits this app): it opens the database.
package com.orm;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

public class SugarApp extends Application {
	static SugarApp context;
	static SQLiteDatabase database;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		database = openOrCreateDatabase("Sugar.db", MODE_PRIVATE, null);
	}
}
