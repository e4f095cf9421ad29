/*
 * Checks that saved shortcuts keep their order and their custom flag, that an exact repeat is not
 * saved twice, and that removal matches name and package together.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.model.ShortcutItem;

@RunWith(RobolectricTestRunner.class)
public class ShortcutStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void shortcutsAreSavedOnceAndRemovedByNameAndPackage() {
        ShortcutStore.saveShortcut(new ShortcutItem("Settings", "", "", false), context);
        ShortcutStore.saveShortcut(new ShortcutItem("Maps", "com.example.maps", "", true), context);
        ShortcutStore.saveShortcut(new ShortcutItem("Maps", "com.example.maps", "", true), context);
        // Same name but another package counts as a distinct shortcut and is kept.
        ShortcutStore.saveShortcut(new ShortcutItem("Maps", "com.example.maps2", "", true), context);
        // Only the com.example.maps entry goes; the maps2 entry with the same name stays, leaving
        // Settings and maps2 in that order.
        ShortcutStore.removeShortcut(new ShortcutItem("Maps", "com.example.maps", "", true), context);

        ArrayList<ShortcutItem> shortcuts = ShortcutStore.loadShortcuts(context);
        assertEquals(2, shortcuts.size());
        assertEquals("Settings", shortcuts.get(0).name);
        assertEquals("com.example.maps2", shortcuts.get(1).packageName);
        assertTrue(shortcuts.get(1).custom);
    }
}
