/*
 * Builds one unticked ShortcutItem per entry of NAMES, with empty second and third fields, and
 * hands the list to ShortcutListAdapter. The adapter also gets the parallel ICONS array and which
 * OEM extras the launching intent carried. Saving, removing and filling an OEM slot are left to
 * the adapter and the ShortcutHost set as its host. NAMES and ICONS pair by index, so both must
 * keep the same length and order.
 */
package com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.host.ShortcutHost;
import app.model.ShortcutItem;
import app.volume.list.ShortcutListAdapter;

import volumestyles.custom.volumecontrol.R;

/**
 * Lists the built-in panel actions with the saved ones ticked. A tap or a tick saves or removes the
 * shortcut; opened with one of the OEM extras, the pick fills that style's single slot instead.
 */
public class CreateShortcutActivity extends AppCompatActivity {
    // The names the overlay's runShortcut understands, and the icon each row shows.
    public static final String[] NAMES = {"Open App", "Open Sound Settings", "Toggle auto brightness",
            "Open Volume Styles", "Mute notification volume", "Mute alarm volume", "Mute Media volume",
            "Toggle rotation", "Settings", "Flashlight"};
    public static final int[] ICONS = {R.drawable.ic_open_app, R.drawable.ic_sound_settings,
            R.drawable.ic_auto_brightness_on, R.mipmap.ic_launcher, R.drawable.ic_baseline_notifications_active_24,
            R.drawable.ic_baseline_access_alarm_24, R.drawable.ic_baseline_music_note_24,
            R.drawable.ic_auto_rotate_on, R.drawable.ic_baseline_brightness_24, R.drawable.ic_baseline_flash_on_24};

    /**
     * Each flag is read separately from the intent, so more than one can be true if several extras
     * are present.
     */
    public boolean isOxygenOs;
    public boolean isEmui;
    public boolean isColorOs;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_shortcut);
        setTitle(R.string.title_create_shortcut);
        // Each extra's value repeats its key; only its presence counts.
        Intent intent = getIntent();
        isOxygenOs = intent.hasExtra("OxygenOsExtra");
        isEmui = intent.hasExtra("EMUIExtra");
        isColorOs = intent.hasExtra("ColorOsExtra");
        ArrayList<ShortcutItem> items = new ArrayList<>();
        for (String name : NAMES) {
            // Every row starts unticked here; this list holds no saved state.
            items.add(new ShortcutItem(name, "", "", false));
        }
        ShortcutListAdapter adapter = new ShortcutListAdapter(this, items, ICONS, isOxygenOs, isEmui, isColorOs);
        // The host is set on the adapter before it is attached to the list.
        adapter.host = new ShortcutHost(this);
        ((RecyclerView) findViewById(R.id.recyclerShortcuts)).setAdapter(adapter);
    }
}
