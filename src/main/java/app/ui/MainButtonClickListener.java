/*
 * Handles clicks on the main screen's buttons, with each listener fixed to one action code at
 * construction. Codes 0 to 3 open settings, the info walkthrough, the styles screen, or the store
 * page for this package. Codes 2 and 3 first close the start drawer. Any other code flips the
 * activity's theme flag, swaps the hint view and tint colors, and posts a hint show or hide
 * runnable on the activity's handler.
 */
package app.ui;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;


import com.ixleno.volume.accessibilitycontrol.Activities.SettingsActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.StylesActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Walkthrough.AppIntoActivity;
import com.ixleno.volume.accessibilitycontrol.MainActivity;



import volumestyles.custom.volumecontrol.R;

public final class MainButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainButtonClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // An action outside 0 to 3 falls to the default branch, so an unexpected code toggles the
        // theme instead of doing nothing.
        switch (this.action) {
            case 0:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case 1:
                activity.startActivity((new Intent(activity, AppIntoActivity.class)).putExtra("INFO_SCREEN", "INFO_SCREEN"));
                break;
            case 2:
                activity.binding.drawer.closeDrawer(GravityCompat.START);

                activity.startActivity(new Intent(activity, StylesActivity.class));
                break;
            case 3:
                activity.binding.drawer.closeDrawer(GravityCompat.START);
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName());

                this.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            default:
                // New runnables replace the activity's fields on every toggle, so whatever the
                // activity later reads from hideRunnable or showRunnable is the pair created here.
                activity.hideRunnable = new HintHideRunnable(activity);
                activity.showRunnable = new HintShowRunnable(activity);

                if (activity.isDarkTheme) {
                    activity.handler.post(activity.hideRunnable);
                    activity.binding.content.hintView.setVisibility(View.GONE);
                    activity.binding.content.tintFrame.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white)));
                    activity.binding.content.tintIcon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.blue)));
                } else {
                    activity.handler.post(activity.showRunnable);
                    activity.binding.content.hintView.setVisibility(View.VISIBLE);
                    activity.binding.content.tintFrame.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.blue)));
                    activity.binding.content.tintIcon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.white)));
                }
                // The flag is flipped only after the UI is updated, so the branch above acts on
                // the state before this click. A true flag hides the hint and sets a white frame
                // with a blue icon.
                activity.isDarkTheme = !activity.isDarkTheme;
        }
    }
}
