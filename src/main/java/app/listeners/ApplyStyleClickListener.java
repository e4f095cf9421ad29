/*
 * Handles three kinds of click on the apply-style screen, picked by the action number fixed at
 * construction: 0 goes back, 1 opens or closes the preview panel and swaps the frame and icon
 * colors, and any other value drives the motion layout to its start or end. Both toggle modes read
 * the activity's shared toggled flag to choose collapse or expand, post the matching task on the
 * activity's handler, then invert the flag, so repeated clicks alternate.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;


import com.ixleno.volume.accessibilitycontrol.Activities.Styles.ApplyStyleActivity;

import volumestyles.custom.volumecontrol.R;

public final class ApplyStyleClickListener implements View.OnClickListener {
    public final ApplyStyleActivity activity;
    public final int action;

    public ApplyStyleClickListener(ApplyStyleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int n = ApplyStyleActivity.REQUEST_CODE;
                activity.onBackPressed();
                break;
            }
            case 1: {
                // When toggled is true the panel is open, so it is hidden, the frame turns white
                // and the icon blue; otherwise the same steps run with the colors swapped.
                if (activity.toggled) {
                    activity.handler.post(activity.collapseTask);
                    activity.binding.previewLayout.setVisibility(View.GONE);
                    activity.binding.backgroundFrame.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white)));
                    activity.binding.iconImage.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.blue)));
                } else {
                    activity.handler.post(activity.expandTask);
                    activity.binding.previewLayout.setVisibility(View.VISIBLE);
                    activity.binding.backgroundFrame.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.blue)));
                    activity.binding.iconImage.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.white)));
                }
                // XOR with true inverts the flag only after the branch has read it, e.g. true
                // becomes false, so the next click takes the expand path.
                activity.toggled ^= true;
                break;
            }
            default: {
                if (activity.toggled) {
                    ((MotionLayout) activity.binding.motionBinding.motionLayout).transitionToStart();
                    activity.handler.post(activity.collapseTask);
                } else {
                    ((MotionLayout) activity.binding.motionBinding.motionLayout).transitionToEnd();
                    activity.handler.post(activity.expandTask);
                }
                activity.toggled ^= true;
            }
        }
    }
}
