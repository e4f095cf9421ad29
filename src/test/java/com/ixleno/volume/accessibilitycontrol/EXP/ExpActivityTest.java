/*
 * Checks that ExpActivity shows the default stored panels as text rows and sizes its card from the
 * row count. The test seeds PanelStore defaults, builds the activity and idles the main looper so
 * that layout and any posted sizing finish before the rows and card width are measured.
 */
package com.ixleno.volume.accessibilitycontrol.EXP;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PanelStore;

@RunWith(RobolectricTestRunner.class)
public class ExpActivityTest {

    @Test
    public void storedPanelsAppearAsRowsInANarrowedCard() {
        PanelStore.initDefaults(RuntimeEnvironment.getApplication());
        ExpActivity activity = Robolectric.buildActivity(ExpActivity.class).setup().get();
        // Idling runs the posted layout and sizing work, so the child count and card dimensions
        // are final.
        shadowOf(Looper.getMainLooper()).idle();

        // The defaults yield three rows, with Music first and Alarm third.
        assertEquals(3, activity.recyclerView.getChildCount());
        assertEquals("Music Volume", ((TextView) activity.recyclerView.getChildAt(0)).getText().toString());
        assertEquals("Alarm Volume", ((TextView) activity.recyclerView.getChildAt(2)).getText().toString());
        // Two rows beyond the first take 2 x 170 px off the card's height for its width.
        assertEquals(activity.cardView.getMeasuredHeight() - 340, activity.cardView.getWidth());
    }
}
