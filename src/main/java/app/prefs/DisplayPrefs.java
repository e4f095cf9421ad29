/*
 * Static reads and one write of three display flags in the default SharedPreferences; each call
 * reads the store afresh, so nothing is cached here.
 */
package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/** Display settings kept in the default SharedPreferences. */
public final class DisplayPrefs {
    private DisplayPrefs() {
    }

    public static boolean isAutoDarkMode(Context context) {
        // Every flag reads false until it is written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Key_auto_dark_mode", false);
    }

    public static void setAutoDarkMode(boolean enabled, Context context) {
        // apply writes to disk in the background, but reads see the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("Key_auto_dark_mode", enabled).apply();
    }

    public static boolean isStartExpanded(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Key_start_expanded", false);
    }

    public static boolean isShowTrigger(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Key_show_trigger", false);
    }
}
