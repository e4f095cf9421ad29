/*
 * Holds the shortcut list as one JSON string, plus three single shortcuts, each under its own key.
 * List changes load, edit and write back the whole list. The slot methods replace or read one JSON
 * object and never touch the list. Matching is by name and package together, so one app or action
 * is kept once.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Objects;

import app.model.ShortcutItem;

/**
 * The panel's shortcut list and the single shortcut slot of each of the three OEM-like styles
 * (OxygenOS, EMUI, ColorOS), kept as JSON in the default preferences. Shortcuts match by name and
 * package.
 */
public final class ShortcutStore {
    private static final String KEY_LIST = "Key_shortcuts";

    private ShortcutStore() {
    }

    private static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The stored shortcuts; empty when none are stored. */
    public static ArrayList<ShortcutItem> loadShortcuts(Context context) {
        String json = get(context).getString(KEY_LIST, null);
        ArrayList<ShortcutItem> shortcuts = json == null ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<ShortcutItem>>() { }.getType());
        return shortcuts == null ? new ArrayList<>() : shortcuts;
    }

    /** Appends the shortcut unless the same one is stored. */
    public static void saveShortcut(ShortcutItem shortcut, Context context) {
        ArrayList<ShortcutItem> shortcuts = loadShortcuts(context);
        // The icon and the custom flag are not compared: a second item with the same name and
        // package but another icon is dropped, and the stored icon stays.
        if (indexOf(shortcuts, shortcut) < 0) {
            shortcuts.add(shortcut);
            saveList(shortcuts, context);
        }
    }

    /**
     * Removes the first stored item with the same name and package; nothing is written when none
     * matches.
     */
    public static void removeShortcut(ShortcutItem shortcut, Context context) {
        ArrayList<ShortcutItem> shortcuts = loadShortcuts(context);
        int index = indexOf(shortcuts, shortcut);
        if (index >= 0) {
            shortcuts.remove(index);
            saveList(shortcuts, context);
        }
    }

    private static int indexOf(ArrayList<ShortcutItem> shortcuts, ShortcutItem shortcut) {
        for (int i = 0; i < shortcuts.size(); i++) {
            ShortcutItem s = shortcuts.get(i);
            // Objects.equals lets null match null, so two items whose package is null match when
            // their names match.
            if (Objects.equals(s.name, shortcut.name) && Objects.equals(s.packageName, shortcut.packageName)) return i;
        }
        return -1;
    }

    private static void saveList(ArrayList<ShortcutItem> shortcuts, Context context) {
        get(context).edit().putString(KEY_LIST, new Gson().toJson(shortcuts)).apply();
    }

    /**
     * Each slot holds one shortcut, and saving replaces the previous one; a null shortcut is
     * written as JSON null and reads back as null.
     */
    private static void saveSlot(String key, ShortcutItem shortcut, Context context) {
        get(context).edit().putString(key, new Gson().toJson(shortcut)).apply();
    }

    private static ShortcutItem getSlot(String key, Context context) {
        String json = get(context).getString(key, null);
        // Null when the slot was never saved.
        return json == null ? null : new Gson().fromJson(json, ShortcutItem.class);
    }

    public static void saveOxygenOsShortcut(ShortcutItem shortcut, Context context) {
        saveSlot("Key_oxygen_os_shortcut", shortcut, context);
    }

    public static ShortcutItem getOxygenOsShortcut(Context context) {
        return getSlot("Key_oxygen_os_shortcut", context);
    }

    public static void saveEmuiShortcut(ShortcutItem shortcut, Context context) {
        saveSlot("Key_emui_shortcut", shortcut, context);
    }

    public static ShortcutItem getEmuiShortcut(Context context) {
        return getSlot("Key_emui_shortcut", context);
    }

    public static void saveColorOsShortcut(ShortcutItem shortcut, Context context) {
        saveSlot("Key_color_os_shortcut", shortcut, context);
    }

    public static ShortcutItem getColorOsShortcut(Context context) {
        return getSlot("Key_color_os_shortcut", context);
    }
}
