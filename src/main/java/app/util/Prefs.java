/*
 * Static helpers that read and write string and boolean values in one private SharedPreferences
 * file named by PREFS_NAME. Each call stores the SharedPreferences it opens in the shared static
 * prefs field. Writes use commit, so they reach disk before the method returns.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    public static String PREFS_NAME = "VideoChatApp", BUSY_KEY = "BUSY";
	public static SharedPreferences prefs;
	// my android ID
	public static String ANDROID_ID_KEY = "ANDROID_ID";

    public static boolean saveString(String key, String value, Context ctx) {
		// Returns false without writing when value is null or equals what getString currently
		// returns, so true means the stored value really changed.
		if(value == null || getString(key, "", ctx).equals(value)) {
			return false;
		}
		prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
        return true;
	}

	public static void saveBoolean(String key, boolean value, Context ctx) {
		prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

    public static String getString(String key, String defaultValue, Context ctx) {
		prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getString(key, defaultValue);
	}
	
}
