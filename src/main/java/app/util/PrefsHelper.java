/*
 * Reads and writes ints in the private "user" preferences file, cached in a static field on first
 * use.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static SharedPreferences prefs;

    /**
     * 获取int
     */
    public static int getInt(Context context, String key, int def) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        }
        return prefs.getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        }
        // commit writes synchronously, and its success result is ignored.
        prefs.edit().putInt(key, value).commit();
    }

}
