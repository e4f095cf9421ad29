package app.ui;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixleno.volume.accessibilitycontrol.Activities.SettingsActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Styles.StylesActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.Walkthrough.AppIntoActivity;
import com.ixleno.volume.accessibilitycontrol.MainActivity;


import viewbinding.MainBinding;

import volumestyles.custom.volumecontrol.R;

/**
 * action selects the button: 0 opens settings, 1 opens the intro screen in info mode, 2 opens
 * styles, 3 opens the store page, and any other value flips the theme.
 */
public final class MainButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainButtonClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                Activity ctxx = this.activity;
                Activity ctx = ctxx;
                Context context = (Context) ctx;
                context.startActivity(new Intent(context, SettingsActivity.class));
                break;
            case 1:
                Activity ctxx1 = this.activity;
                Activity ctx1 = ctxx1;
                Context infoContext = (Context) ctx1;
                // The extra's key and value are both "INFO_SCREEN"; the receiving screen must use
                // the same string.
                infoContext.startActivity((new Intent(infoContext, AppIntoActivity.class)).putExtra("INFO_SCREEN", "INFO_SCREEN"));
                break;
            case 2:
                // 8388611 is Gravity.START
                ((DrawerLayout) ((MainActivity) this.activity).binding.drawer).closeDrawer(8388611);

                Activity current1 = this.activity;
                Activity target = current1;
                Context cc = (Context) target;
                cc.startActivity(new Intent(cc, StylesActivity.class));
                break;
            case 3:
                ((DrawerLayout) ((MainActivity) this.activity).binding.drawer).closeDrawer(8388611);
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName());

                // Without a chooser, startActivity throws ActivityNotFoundException when no app
                // handles this VIEW intent.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            default:
                // Both runnables are rebuilt on every tap, overwriting the activity's previous
                // ones.
                MainActivity current2 = this.activity;
                ((MainActivity) current2).hideRunnable = new HintHideRunnable(current2);
                ((MainActivity) current2).showRunnable = new HintShowRunnable(current2);

                // isDarkTheme is read before its flip at the end. True hides the hint and applies
                // a white frame with a blue icon; false does the reverse.
                if (((MainActivity) current2).isDarkTheme) {
                    ((MainActivity) current2).handler.post(((MainActivity) current2).hideRunnable);
                    ((MainBinding) ((MainActivity) current2).binding.content).hintView.setVisibility(View.GONE);
                    ((MainBinding) ((MainActivity) current2).binding.content).tintFrame.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(current2, R.color.white)));
                    ((MainBinding) ((MainActivity) current2).binding.content).tintIcon.setImageTintList(ColorStateList.valueOf(((MainActivity) current2).getColor(R.color.blue)));
                } else {
                    ((MainActivity) current2).handler.post(((MainActivity) current2).showRunnable);
                    ((MainBinding) ((MainActivity) current2).binding.content).hintView.setVisibility(View.VISIBLE);
                    ((MainBinding) ((MainActivity) current2).binding.content).tintFrame.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(current2, R.color.blue)));
                    ((MainBinding) ((MainActivity) current2).binding.content).tintIcon.setImageTintList(ColorStateList.valueOf(((MainActivity) current2).getColor(R.color.white)));
                }
                ((MainActivity) current2).isDarkTheme = !((MainActivity) current2).isDarkTheme;
        }
    }
}
