package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class RemotePrefs {

    /**
     * Saves a string value with the specified key in SharedPreferences.
     *
     * @param context   The Context to access SharedPreferences.
     * @param keyName   The key under which the value will be saved.
     * @param keyValue  The value to be saved.
     */
    public static void savePref(Context context, String keyName, String keyValue) {
        // The file name is the literal string shown. apply() writes to disk asynchronously, so a
        // read right after still sees the new value in memory.
        SharedPreferences prefs = context.getSharedPreferences("REMOTE_PREFS_NAME", Context.MODE_PRIVATE);
        prefs.edit().putString(keyName, keyValue).apply();
    }
}
