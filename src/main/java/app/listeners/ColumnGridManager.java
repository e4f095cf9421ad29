/*
 * Lays out a RecyclerView grid and takes its right-to-left answer from autoMeasureEnabled on the
 * CustomizationActivity passed in, so a true flag mirrors the spans.
 */
package app.listeners;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;

/**
 * Grid layout manager whose one override reads a flag from the customization screen it was built
 * for.
 */
public class ColumnGridManager extends GridLayoutManager {
    public final CustomizationActivity activity;

    public ColumnGridManager(CustomizationActivity customizationActivity, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.activity = customizationActivity;
    }

    /**
     * Reads autoMeasureEnabled on every call, so changing the flag later takes effect without
     * building a new manager.
     */
    @Override
    public boolean isLayoutRTL() {
        // The base direction check is bypassed, so a false flag keeps left-to-right even on a
        // right-to-left device.
        if (activity.autoMeasureEnabled) return true;
        return false;
    }

}
