/*
 * Only logs how a Task<Boolean> ended, under the SplashActivity tag. Success logs the result at
 * debug level; failure logs the task's exception as a warning. It neither changes screens nor
 * touches the activity.
 */
package listeners;

import android.util.Log;

import com.ixleno.volume.accessibilitycontrol.Activities.SplashActivity;

import tasks.OnCompleteListener;
import tasks.Task;

/**
 * Told when the splash screen's fetch-and-activate ends. The values it brings take effect when they
 * are read next; a failed fetch leaves the defaults and the earlier values in place.
 */
public final class SplashCompleteListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;

    public SplashCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, so it is never asked of a failed task.
            Log.d("SplashActivity", "Remote config fetched, values changed: " + task.getResult());
        } else {
            Log.w("SplashActivity", "Remote config fetch failed", task.getException());
        }
    }
}
