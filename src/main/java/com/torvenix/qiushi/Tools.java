/*
 * Holds one shared DBHelper created by initDB, forwards joke lookups to it and reads and writes
 * the current position in a private preferences file. initDB must run first, or getJokeByPos finds
 * dbHelp null.
 */
package com.torvenix.qiushi;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public class Tools {
	
	private static DBHelper dbHelp;
	
	
	 public static void initDB(Context context){
	    	
	    	dbHelp = new DBHelper(context);
	    	try {
				dbHelp.createDataBase();
			} catch (IOException e) {
				// Turns the checked failure into an unchecked one, so onCreate fails at once.
				throw new IllegalStateException("Could not copy the jokes database", e);
			}
	   }
	 
	 public static Joke getJokeByPos(int pos){
		 
		 return dbHelp.getJokeByPos(pos);
	 }
	
	public static int getPosFromPreference(Context context){
		SharedPreferences prefs = context.
				getSharedPreferences("joke_pref_chengren", Context.MODE_PRIVATE);
		// Returns 0 when no position has been saved.
		return prefs.getInt("currentPos", 0);
		
	}
	
  public static void savePosToPreference(Context context, int pos) {
		
		SharedPreferences sp = context.getSharedPreferences("joke_pref_chengren",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		editor.putInt("currentPos", pos);
		editor.commit();

	}
  

}
