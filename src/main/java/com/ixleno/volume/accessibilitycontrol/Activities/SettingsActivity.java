/*
 * Edits the overlay's stored preferences and shows them in the widgets. onCreate inflates the
 * layout and copies the stored values into the switches and the width bar. It then gives each
 * control a listener class built with this activity and a case number; only the width bar is
 * handled here. A width change is saved at once and, while the accessibility service holds an
 * overlay, written straight into that overlay's layout so the edge strip resizes live.
 */
package com.ixleno.volume.accessibilitycontrol.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.DisplayPrefs;
import app.ui2.DimBehindCheckListener;
import app.ui2.SettingsButtonListener;
import app.ui2.SettingsCheckListener;
import app.ui2.TriggerWidthListener;
import app.volume.overlay.OverlayWindow;

import com.ixleno.volume.accessibilitycontrol.Services.MyAccessibilityService;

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
        // The binding looks its views up under settingsRoot, so it must be built after
        // setContentView has inflated the layout.
        binding = new SettingsScreenBinding(findViewById(R.id.settingsRoot));
        binding.txtSettingsGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_up_24, 0);
        // Widgets are filled before any listener is attached, so restoring the stored values
        // triggers no saves and no overlay updates.
        loadSettings();
        // One listener class serves several switches, and its second argument picks which setting
        // it handles; the same number means a different action in DimBehindCheckListener,
        // SettingsButtonListener and TriggerWidthListener.
        binding.switchAutoDark.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        binding.switchStartExpanded.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        binding.switchFirstPress.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
        binding.switchShowTrigger.setOnCheckedChangeListener(new SettingsCheckListener(this, 3));
        binding.switchDimBehind.setOnCheckedChangeListener(new DimBehindCheckListener(this, 0));
        binding.switchOpenOnSwipe.setOnCheckedChangeListener(new DimBehindCheckListener(this, 1));
        binding.txtSettingsGroup.setOnClickListener(new SettingsButtonListener(this, 0));
        binding.btnReset.setOnClickListener(new SettingsButtonListener(this, 1));
        binding.btnWidthPlus.setOnClickListener(new SettingsButtonListener(this, 2));
        binding.btnBack.setOnClickListener(new TriggerWidthListener(this, 0));
        binding.btnWidthMinus.setOnClickListener(new TriggerWidthListener(this, 1));
        binding.seekTriggerWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The strip's width is progress + 25, as the -/+ buttons store and apply it.
                binding.txtTriggerWidth.setText(String.valueOf(progress));
                // apply() writes asynchronously, so a read made straight after may still see the
                // previous width.
                PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this).edit()
                        .putInt("Key_trigger_width", progress + 25).apply();
                OverlayWindow overlay = MyAccessibilityService.swipeControls;
                // Only drags by the user resize the live strip; progress set from code still
                // updates the text and the stored width. Nothing is resized while the service
                // holds no overlay.
                if (fromUser && overlay != null) {
                    overlay.layoutParams.width = progress + 25;
                    overlay.updateOverlay();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** Shows the stored values in the widgets. */
    public void loadSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        binding.switchDimBehind.setChecked(prefs.getBoolean("Key_Dim_Behind", true));
        binding.switchOpenOnSwipe.setChecked(prefs.getBoolean("Key_open_controls_on_swipe", true));
        binding.switchShowTrigger.setChecked(DisplayPrefs.isShowTrigger(this));
        binding.switchStartExpanded.setChecked(DisplayPrefs.isStartExpanded(this));
        binding.switchFirstPress.setChecked(prefs.getBoolean("Key_first_press_change_volume", false));
        binding.switchAutoDark.setChecked(DisplayPrefs.isAutoDarkMode(this));
        // The bar position is the stored width minus 25: the default 50 gives 25, and a stored 80
        // shows 55.
        int progress = prefs.getInt("Key_trigger_width", 50) - 25;
        binding.seekTriggerWidth.setProgress(progress);
        binding.txtTriggerWidth.setText(String.valueOf(progress));
    }
}
