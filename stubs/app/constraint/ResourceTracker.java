package app.constraint;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executors.TaskExecutor;

/** Stand-in for WorkManager's storage-not-low tracker: false from a storage-low broadcast until storage-OK. */
public class ResourceTracker extends BroadcastTracker {
    public ResourceTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public Boolean readState(Intent intent) {
        if (Intent.ACTION_DEVICE_STORAGE_OK.equals(intent.getAction())) {
            return true;
        }
        if (Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction())) {
            return false;
        }
        return null;
    }

    @Override
    public Boolean getState() {
        Intent sticky = appContext.registerReceiver(null, getFilter());
        return sticky == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(sticky.getAction());
    }
}
