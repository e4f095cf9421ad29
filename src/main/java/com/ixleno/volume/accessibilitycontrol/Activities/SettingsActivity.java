package com.ixleno.volume.accessibilitycontrol.Activities;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import viewbinding.SettingsScreenBinding;

import volumestyles.custom.volumecontrol.R;

/** Settings of the volume panel, the edge strip and dark mode. */
public class SettingsActivity extends AppCompatActivity {
    public SettingsScreenBinding binding;
    /** The system's night bits, read when auto dark mode is switched. */
    public int uiNightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        binding = new SettingsScreenBinding((ViewGroup) findViewById(R.id.settingsRoot));
        loadSettings();
    }

    /** Shows the stored values in the widgets. */
    public void loadSettings() {
    }
}
