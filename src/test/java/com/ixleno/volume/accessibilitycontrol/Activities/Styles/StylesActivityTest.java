/*
 * Checks that StylesActivity lists 24 styles, marks the stored active style and opens
 * ApplyStyleActivity with the tapped style. The row helper scrolls, measures and lays out the
 * RecyclerView so that the holder for a given adapter position exists before its bindings are
 * read.
 */
package com.ixleno.volume.accessibilitycontrol.Activities.Styles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.ActiveStyle;
import app.prefs.UiPrefs;
import app.touch.StyleAdapter;
import volumestyles.custom.volumecontrol.R;

@RunWith(RobolectricTestRunner.class)
public class StylesActivityTest {

    /**
     * A RecyclerView has holders only for laid-out rows, so the helper scrolls, measures at 1080 x
     * 1920 exactly and lays out the list. Without this, findViewHolderForAdapterPosition returns
     * null for off-screen rows.
     */
    private StyleAdapter.StyleViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (StyleAdapter.StyleViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsEveryStyleAndMarksTheActiveOne() {
        // Storing style 2 as active means only row 2 shows its selection frame.
        UiPrefs.setActiveShape(new ActiveStyle("Gradient", 2, true), RuntimeEnvironment.getApplication());
        StylesActivity activity = Robolectric.buildActivity(StylesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvStyles);
        assertEquals(24, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 2).binding.frameSelected.getVisibility());
        assertEquals(View.GONE, row(list, 3).binding.frameSelected.getVisibility());
        // Position 23, the last of the 24 rows, is labelled "Redmi".
        assertEquals("Redmi", row(list, 23).binding.styleName.getText().toString());
    }

    @Test
    public void tapOpensApplyStyleWithTheStyle() {
        StylesActivity activity = Robolectric.buildActivity(StylesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvStyles);
        row(list, 3).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyStyleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("position", -1));
        String json = started.getStringExtra("StylesModel");
        // The forwarded JSON must carry styleId 3 and the name Classic. The message argument
        // prints the JSON if the check fails.
        assertTrue(json, json.contains("\"styleId\":3") && json.contains("Classic"));
    }
}
