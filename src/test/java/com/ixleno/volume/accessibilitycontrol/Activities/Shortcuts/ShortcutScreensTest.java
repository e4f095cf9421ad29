/*
 * Tests the shortcut picker and the app list against two fake launchable apps: a tap or a tick
 * saves to the shortcut list and unticking removes, while an OEM slot extra fills that slot
 * instead and closes the screen. On reopening, saved entries show ticked.
 */
package com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.ShortcutItem;
import app.prefs.ShortcutStore;
import app.volume.list.AppListAdapter;

import volumestyles.custom.volumecontrol.R;

@RunWith(RobolectricTestRunner.class)
public class ShortcutScreensTest {
    private Application app;

    /**
     * Each app gets a label and a main activity with a launcher filter, so it can be listed as
     * launchable; the packages are com.example.alpha and com.example.beta.
     */
    @Before
    public void installTwoApps() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        for (String name : new String[]{"Alpha", "Beta"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            packageManager.installPackage(info);
            ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
            packageManager.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager.addIntentFilterForActivity(main, filter);
        }
    }

    private static <T extends Activity> T start(Class<T> type, String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extra != null) {
            // The extra's key is also its value, for example EMUIExtra mapped to EMUIExtra.
            intent.putExtra(extra, extra);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling and idling make the list lay out a holder for the position; without a holder,
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View builtIn(Activity activity, String name) {
        // The row position is the name's index in CreateShortcutActivity.NAMES; a name not listed
        // gives -1, and no row is found.
        return row(activity, R.id.recyclerShortcuts, Arrays.asList(CreateShortcutActivity.NAMES).indexOf(name));
    }

    private static View appRow(Activity activity, String packageName) {
        AppListAdapter adapter = (AppListAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerApps)).getAdapter();
        // Looks up the position in the adapter's package list, so the test need not know how apps
        // are sorted; an unlisted package fails the test.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (adapter.packages.get(position).packageName.equals(packageName)) {
                return row(activity, R.id.recyclerApps, position);
            }
        }
        throw new AssertionError(packageName + " not listed");
    }

    private static CheckBox box(View row, int id) {
        return row.findViewById(id);
    }

    /**
     * Names from the general shortcut list only; the OEM slots are read separately.
     */
    private ArrayList<String> savedNames() {
        ArrayList<String> names = new ArrayList<>();
        for (ShortcutItem item : ShortcutStore.loadShortcuts(app)) {
            names.add(item.name);
        }
        return names;
    }

    @Test
    public void builtInShortcutIsSavedByATapAndRemovedByUnticking() {
        CreateShortcutActivity activity = start(CreateShortcutActivity.class, null);
        View flashlight = builtIn(activity, "Flashlight");
        // Tapping the row, not the box, saves the shortcut and ticks the box.
        flashlight.performClick();
        assertEquals(Arrays.asList("Flashlight"), savedNames());
        assertTrue(box(flashlight, R.id.checkbox).isChecked());

        box(flashlight, R.id.checkbox).performClick();
        assertTrue(savedNames().isEmpty());
        // A plain pick keeps the screen open for more choices.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void oemSlotIsFilledAndTheScreenCloses() {
        CreateShortcutActivity oxygen = start(CreateShortcutActivity.class, "OxygenOsExtra");
        // With an OEM slot extra, one tap fills that slot and closes the screen.
        builtIn(oxygen, "Settings").performClick();
        assertEquals("Settings", ShortcutStore.getOxygenOsShortcut(app).name);
        assertTrue(oxygen.isFinishing());

        // A tick on a ColorOS slot saves into that slot, whichever way the box turns.
        CreateShortcutActivity colorOs = start(CreateShortcutActivity.class, "ColorOsExtra");
        box(builtIn(colorOs, "Flashlight"), R.id.checkbox).performClick();
        assertEquals("Flashlight", ShortcutStore.getColorOsShortcut(app).name);
        assertTrue(colorOs.isFinishing());

        // "Open App" hands the slot on to the app list, where a tap fills it.
        CreateShortcutActivity emui = start(CreateShortcutActivity.class, "EMUIExtra");
        builtIn(emui, "Open App").performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenAppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("EMUIExtra"));
        // The test checks only that the extra is passed on, then builds the app list itself with
        // that extra.
        OpenAppActivity apps = start(OpenAppActivity.class, "EMUIExtra");
        // Beta is picked, so the slot's name and package must come from that row.
        appRow(apps, "com.example.beta").performClick();
        ShortcutItem slot = ShortcutStore.getEmuiShortcut(app);
        assertEquals("Beta", slot.name);
        assertEquals("com.example.beta", slot.packageName);
        assertTrue(apps.isFinishing());
        // Filling a slot leaves the general shortcut list empty.
        assertTrue(savedNames().isEmpty());
    }

    @Test
    public void pickedAppIsSavedAsShortcut() {
        OpenAppActivity activity = start(OpenAppActivity.class, null);
        View alpha = appRow(activity, "com.example.alpha");
        alpha.performClick();
        // An app pick is stored with its label as the name, along with its package.
        ArrayList<ShortcutItem> saved = ShortcutStore.loadShortcuts(app);
        assertEquals(1, saved.size());
        assertEquals("Alpha", saved.get(0).name);
        assertEquals("com.example.alpha", saved.get(0).packageName);
        assertTrue(box(alpha, R.id.checkboxApp).isChecked());
        assertFalse(activity.isFinishing());

        // Unticking the app's box removes it again.
        box(alpha, R.id.checkboxApp).performClick();
        assertTrue(ShortcutStore.loadShortcuts(app).isEmpty());
    }

    @Test
    public void savedShortcutsShowTickedOnReopening() {
        // Stored entries, one built-in and one app, must show ticked when each screen opens.
        ShortcutStore.saveShortcut(new ShortcutItem("Toggle rotation", "", "", false), app);
        ShortcutStore.saveShortcut(new ShortcutItem("Beta", "com.example.beta", "", true), app);

        CreateShortcutActivity shortcuts = start(CreateShortcutActivity.class, null);
        assertTrue(box(builtIn(shortcuts, "Toggle rotation"), R.id.checkbox).isChecked());
        // Flashlight was never saved, so it stays unticked.
        assertFalse(box(builtIn(shortcuts, "Flashlight"), R.id.checkbox).isChecked());

        OpenAppActivity apps = start(OpenAppActivity.class, null);
        assertTrue(box(appRow(apps, "com.example.beta"), R.id.checkboxApp).isChecked());
        // Alpha stays unticked, so ticks follow the package of each row.
        assertFalse(box(appRow(apps, "com.example.alpha"), R.id.checkboxApp).isChecked());
    }
}
