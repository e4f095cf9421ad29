/*
 * Handles clicks on the apply-style screen in three modes set at construction: 0 shows or hides
 * the slider panel, 1 runs the alternate motion layout and resizes the style list after a delay,
 * and any other value only posts the collapse or expand task. Modes other than 0 read the
 * activity's shared toggled flag to pick a direction, then invert it.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.ixleno.volume.accessibilitycontrol.Activities.Styles.ApplyStyleActivity;

public final class StyleToggleListener implements View.OnClickListener {
    public final ApplyStyleActivity activity;
    public final int action;

    public StyleToggleListener(ApplyStyleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ApplyStyleActivity applyStyleActivity = activity;
                // Visibility 0 is VISIBLE, so a visible panel becomes 8, GONE, and any other
                // state, including INVISIBLE, becomes visible.
                boolean bl = applyStyleActivity.binding.sliderPanel.getVisibility() == 0;
                applyStyleActivity.binding.sliderPanel.setVisibility(bl ? 8 : 0);
                break;
            }
            case 1: {
                if (activity.toggled) {
                    ((MotionLayout)activity.binding.altMotionBinding.altMotionLayout).transitionToStart();
                    activity.handler.post(activity.collapseTask);
                    // A new Handler on the click's thread runs the shrink or grow step 100 ms
                    // after the motion transition starts.
                    new Handler().postDelayed(new StyleListShrinkRunnable(activity, 1), 100L);
                } else {
                    ((MotionLayout)activity.binding.altMotionBinding.altMotionLayout).transitionToEnd();
                    activity.handler.post(activity.expandTask);
                    new Handler().postDelayed(new StyleListGrowRunnable(activity, 1), 100L);
                }
                activity.toggled = !activity.toggled;
                break;
            }
            default: {
                if (activity.toggled) {
                    activity.handler.post(activity.collapseTask);
                } else {
                    activity.handler.post(activity.expandTask);
                }
                activity.toggled = !activity.toggled;
            }
        }
    }
}
