package ads;

import android.util.Log;

import tasks.PendingTask;
import viewbinding.AdLoader;

/** Stand-in for the ads SDK's listener that logs a failed signals task. */
public class TaskFailureListener implements PendingTask.FailureListener {
    public TaskFailureListener(AdLoader loader) {
    }

    @Override
    public void onFailure(Exception error) {
        Log.w("Ads", "Failed to collect signals", error);
    }
}
