package com.ixleno.volume.accessibilitycontrol.Activities.Shortcuts;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import volumestyles.custom.volumecontrol.R;

/**
 * Lists the built-in panel actions with the saved ones ticked. A tap or a tick saves or removes the
 * shortcut; opened with one of the OEM extras, the pick fills that style's single slot instead.
 */
public class CreateShortcutActivity extends AppCompatActivity {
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
    }
}
