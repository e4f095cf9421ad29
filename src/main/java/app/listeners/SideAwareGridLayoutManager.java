/*
 * A grid layout manager whose right-to-left flag follows the activity's autoMeasureEnabled field.
 * SideRadioListener sets that field true whenever the left-side button is not checked, so the
 * horizontal item order is reversed for the other side.
 */
package app.listeners;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.CustomizationActivity;

public class SideAwareGridLayoutManager extends GridLayoutManager {
    public final CustomizationActivity activity;

    public SideAwareGridLayoutManager(CustomizationActivity activity, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public boolean isLayoutRTL() {
        return activity.autoMeasureEnabled;
    }
}
