package app.constraint;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import executors.TaskExecutor;

/** Stand-in for WorkManager's network-state tracker: true while a network is connected. */
public class ConstraintHelper extends BroadcastTracker {
    public ConstraintHelper(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public IntentFilter getFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public Boolean readState(Intent intent) {
        return getState();
    }

    @Override
    public Boolean getState() {
        // Only whether a network is connected; WorkManager's NetworkStateTracker also reports
        // validated, metered and not-roaming.
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
