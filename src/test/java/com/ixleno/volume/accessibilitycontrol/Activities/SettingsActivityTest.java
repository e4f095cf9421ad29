/*
 * Opens the settings screen against the default preferences and checks that the switches show and
 * write their keys, that the width controls stop at their ends and store an offset value, and that
 * reset restores defaults but keeps the service flag.
 */
package com.ixleno.volume.accessibilitycontrol.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import app.prefs.UiPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import volumestyles.custom.volumecontrol.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void switchesShowAndWriteTheirKeys() {
        // commit() writes synchronously, so the value is in place before the screen reads it.
        prefs.edit().putBoolean("Key_first_press_change_volume", true).commit();
        SettingsActivity settings = open();
        assertTrue(settings.binding.switchFirstPress.isChecked());
        // Dim-behind shows on with nothing stored, so its default is true.
        assertTrue(settings.binding.switchDimBehind.isChecked());
        settings.binding.switchDimBehind.performClick();
        settings.binding.switchOpenOnSwipe.performClick();
        settings.binding.switchFirstPress.performClick();
        settings.binding.switchStartExpanded.performClick();
        settings.binding.switchShowTrigger.performClick();
        assertFalse(prefs.getBoolean("Key_Dim_Behind", true));
        assertFalse(prefs.getBoolean("Key_open_controls_on_swipe", true));
        assertFalse(prefs.getBoolean("Key_first_press_change_volume", true));
        // These two are compared with their own switch state, since the test fixes no starting
        // value for them.
        assertEquals(settings.binding.switchStartExpanded.isChecked(), prefs.getBoolean("Key_start_expanded", false));
        assertEquals(settings.binding.switchShowTrigger.isChecked(), prefs.getBoolean("Key_show_trigger", false));
    }

    @Test
    public void widthButtonsStopAtZeroAndFifty() {
        SettingsActivity settings = open();
        assertEquals(25, settings.binding.seekTriggerWidth.getProgress());
        for (int i = 0; i < 30; i++) settings.binding.btnWidthPlus.performClick();
        assertEquals(50, settings.binding.seekTriggerWidth.getProgress());
        // The stored width is the progress plus 25: 50 on the bar is stored as 75.
        assertEquals(75, prefs.getInt("Key_trigger_width", 0));
        for (int i = 0; i < 60; i++) settings.binding.btnWidthMinus.performClick();
        assertEquals(0, settings.binding.seekTriggerWidth.getProgress());
        assertEquals("0", settings.binding.txtTriggerWidth.getText().toString());
        // Likewise progress 0 is stored as 25, so the bar covers stored widths from 25 to 75.
        assertEquals(25, prefs.getInt("Key_trigger_width", 0));
    }

    @Test
    public void resetRestoresDefaultsButKeepsTheServiceFlag() {
        UiPrefs.setServiceEnabled(true, context);
        prefs.edit().putBoolean("Key_Dim_Behind", false).putInt("Key_trigger_width", 30).commit();
        SettingsActivity settings = open();
        settings.binding.btnReset.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm view belongs to the dialog's own layout, so it is found through the dialog.
        dialog.findViewById(R.id.txtReset).performClick();
        assertFalse(dialog.isShowing());
        // The service flag survives the reset, while dim-behind and the width return to their
        // defaults.
        assertTrue(UiPrefs.isServiceEnabled(context));
        assertTrue(settings.binding.switchDimBehind.isChecked());
        assertEquals(25, settings.binding.seekTriggerWidth.getProgress());
    }
}
