package com.ixleno.volume.accessibilitycontrol.Activities.Styles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.ActiveStyle;
import app.prefs.UiPrefs;

@RunWith(RobolectricTestRunner.class)
public class CustomizationActivityTest {

    private static CustomizationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomizationActivity.class)
                .putExtra("StylesModel", new Gson().toJson(new ActiveStyle("Style", 3, true)))
                .putExtra("position", 3);
        return Robolectric.buildActivity(CustomizationActivity.class, intent).setup().get();
    }

    @Test
    public void opensWithTheSheetHiddenAndTheStoredSizes() {
        CustomizationActivity activity = open();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.sheetBehavior.getState());
        assertEquals(UiPrefs.getSingleUiHeight(activity) - 200, activity.binding.heightSeekBar.getProgress());
        assertEquals(UiPrefs.getSingleUiWidth(activity) - 40, activity.binding.widthSeekBar.getProgress());
    }

    @Test
    public void seekBarsStoreTheirValuesWithTheirOffsets() {
        CustomizationActivity activity = open();
        activity.binding.cornerSeekBar.setProgress(30);
        activity.binding.heightSeekBar.setProgress(100);
        activity.binding.widthSeekBar.setProgress(0);
        assertEquals(30, UiPrefs.getSingleUiCorner(activity));
        assertEquals(300, UiPrefs.getSingleUiHeight(activity));
        assertEquals(40, UiPrefs.getSingleUiWidth(activity));
        assertEquals("100", activity.binding.heightValue.getText().toString());
    }

    @Test
    public void pickedColoursAreStoredByDialog() {
        CustomizationActivity activity = open();
        activity.onColorSelected(0, Color.RED);
        activity.onColorSelected(1, Color.GREEN);
        assertEquals(Color.RED, UiPrefs.getBackgroundColor(activity));
        assertEquals(Color.GREEN, UiPrefs.getSeekbarColor(activity));
        assertEquals(Color.RED, activity.activeColor);
    }

    @Test
    public void backgroundCardCheckboxIsStoredAndShown() {
        CustomizationActivity activity = open();
        boolean before = activity.binding.bgCardCheck.isChecked();
        activity.binding.bgCardCheck.performClick();
        assertEquals(!before, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Key_is_bg_card_active", before));
        assertEquals(before ? 0f : 5f, activity.binding.bgCard.getCardElevation(), 0f);
        assertTrue(activity.binding.bgCardCheck.isChecked() != before);
    }
}
