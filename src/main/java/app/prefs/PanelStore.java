/*
 * Keeps the ordered stream panel list as one JSON string. Each change loads the whole list, edits
 * it and writes all of it back. Each loadPanels call parses a fresh list, so editing a returned
 * list changes storage only through these methods.
 */
package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model.VolumeItem;

/** The stream panels the volume panel shows, in order, kept as JSON in the default preferences. */
public final class PanelStore {
    private static final String KEY = "Key_volume_panels";

    private PanelStore() {
    }

    /** Replaces the stored list with the default panels. */
    public static void initDefaults(Context context) {
        // Any stored list is overwritten: for example, five stored panels become just Music, Ring
        // and Alarm Volume.
        ArrayList<VolumeItem> panels = new ArrayList<>();
        panels.add(new VolumeItem("Music Volume"));
        panels.add(new VolumeItem("Ring Volume"));
        panels.add(new VolumeItem("Alarm Volume"));
        save(panels, context);
    }

    /** The stored panels; empty when none are stored. */
    public static ArrayList<VolumeItem> loadPanels(Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, null);
        // A missing key skips parsing, and a null from Gson is also turned into an empty list, so
        // callers never get null.
        ArrayList<VolumeItem> panels = json == null ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<VolumeItem>>() { }.getType());
        return panels == null ? new ArrayList<>() : panels;
    }

    /** Appends the panel unless one of the same name is stored. */
    public static void addPanel(VolumeItem panel, Context context) {
        ArrayList<VolumeItem> panels = loadPanels(context);
        // Names match exactly and case-sensitively, so "music volume" would be added next to
        // "Music Volume".
        if (indexOf(panels, panel.name) < 0) {
            panels.add(panel);
            save(panels, context);
        }
    }

    /** Removes the stored panel of the same name. */
    public static void removePanel(VolumeItem panel, Context context) {
        ArrayList<VolumeItem> panels = loadPanels(context);
        int index = indexOf(panels, panel.name);
        if (index >= 0) {
            // Only the first match is removed, and addPanel allows no second one.
            panels.remove(index);
            save(panels, context);
        }
    }

    private static int indexOf(ArrayList<VolumeItem> panels, String name) {
        for (int i = 0; i < panels.size(); i++) {
            if (panels.get(i).name.equals(name)) return i;
        }
        return -1;
    }

    private static void save(ArrayList<VolumeItem> panels, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY, new Gson().toJson(panels)).apply();
    }
}
