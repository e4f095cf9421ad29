/*
 * Kind 0 calls completeOnboarding whatever the page and whatever the mode. Any other kind moves
 * the ViewPager one page back.
 */
package listeners;

import android.view.View;

import com.ixleno.volume.accessibilitycontrol.Activities.Walkthrough.AppIntoActivity;

/** Walkthrough buttons: kind 0 (Skip) completes it at once, any other kind (Back) goes one page back. */
public final class SkipBackListener implements View.OnClickListener {
    public final AppIntoActivity activity;
    public final int kind;

    public SkipBackListener(AppIntoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.completeOnboarding();
        } else {
            // On page 0 this asks for page -1, which the ViewPager clamps to 0, so Back on the
            // first page stays put.
            activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.getCurrentItem() - 1);
        }
    }
}
