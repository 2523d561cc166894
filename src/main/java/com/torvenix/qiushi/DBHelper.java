/*
 * Copies a prebuilt SQLite file from the assets into the app's database path, then reads single
 * joke texts from it by position. createDataBase must run before the first getReadableDatabase
 * call: otherwise the helper creates an empty file at that path, and the exists check then skips
 * the copy, leaving no jokes table.
 */
package com.torvenix.qiushi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the jokes database that ships in the assets, one row a position from 1 to 3894.
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "jokes.db";

	private final Context context;

	public DBHelper(Context context) {
		// Version 1 with an empty onCreate and onUpgrade means the schema always comes from the
		// copied file.
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	/**
	 * Copies the shipped database to the app's database path, unless a copy is already there.
	 * A failed copy is removed, so the next call copies again.
	 */
	public void createDataBase() throws IOException {
		File dbFile = context.getDatabasePath(DB_NAME);
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(DB_NAME);
				OutputStream out = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} catch (IOException e) {
			dbFile.delete();
			throw e;
		}
	}

	public Joke getJokeByPos(int pos) {
		try (Cursor cursor = getReadableDatabase().rawQuery("SELECT text FROM jokes WHERE pos = ?",
				new String[] { String.valueOf(pos) })) {
			// The result of moveToFirst is not checked, so pos must match a row.
			cursor.moveToFirst();
			return new Joke(cursor.getString(0));
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
