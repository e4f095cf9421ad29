/*
 * A runnable that reads one launch flag, starts the matching screen and then finishes the splash
 * activity. It runs once, whenever the splash screen's posted delay ends.
 */
package listeners;

import android.content.Intent;

import app.settings.AppLaunchUtils;

import com.ixleno.volume.accessibilitycontrol.Activities.SplashActivity;
import com.ixleno.volume.accessibilitycontrol.Activities.TermsAndConditionActivity;
import com.ixleno.volume.accessibilitycontrol.MainActivity;

/**
 * Posted by the splash screen: hands on to the terms screen until the walkthrough has been
 * completed (firstLaunch set), else to the main screen, and closes the splash screen.
 */
public final class SplashHandOnTask implements Runnable {
    public final SplashActivity activity;

    public SplashHandOnTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A true result leads to MainActivity and a false one to TermsAndConditionActivity.
        Class<?> next = AppLaunchUtils.isFirstLaunch(activity) ? MainActivity.class : TermsAndConditionActivity.class;
        activity.startActivity(new Intent(activity, next));
        // Finishing takes the splash screen off the back stack, so Back from the next screen does
        // not return to it.
        activity.finish();
    }
}
