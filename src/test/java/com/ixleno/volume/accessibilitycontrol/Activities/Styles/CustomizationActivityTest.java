package com.ixleno.volume.accessibilitycontrol.Activities.Styles;

import static org.junit.Assert.assertEquals;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomizationActivityTest {

    @Test
    public void opensWithTheSheetHidden() {
        CustomizationActivity activity = Robolectric.buildActivity(CustomizationActivity.class).setup().get();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.sheetBehavior.getState());
    }
}
