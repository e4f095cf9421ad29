/*
 * One listener class serves both walkthrough buttons, split by kind. A non-zero kind moves the
 * ViewPager one page forward. Kind 0 finishes the activity in info mode and otherwise calls
 * completeOnboarding.
 */
package listeners;

import android.view.View;

import com.ixleno.volume.accessibilitycontrol.Activities.Walkthrough.AppIntoActivity;

/**
 * Walkthrough buttons: kind 0 (Finish) completes the first run, or closes the guide in info mode;
 * any other kind (Next) goes one page on.
 */
public final class NextFinishListener implements View.OnClickListener {
    public final AppIntoActivity activity;
    public final int kind;

    public NextFinishListener(AppIntoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            // From page 2 this goes to page 3; a request past the last page is clamped by the
            // ViewPager, so Next there stays on the last page.
            activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.getCurrentItem() + 1);
        } else if (activity.isInfoMode) {
            activity.finish();
        } else {
            activity.completeOnboarding();
        }
    }
}
