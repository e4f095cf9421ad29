package app.constraint;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import executors.TaskExecutor;

/** Stand-in for WorkManager's battery-charging tracker: true while the device is plugged in. */
public class SystemTracker extends BroadcastTracker {
    public SystemTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public IntentFilter getFilter() {
        return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    @Override
    public Boolean readState(Intent intent) {
        // Counts any plugged state; from API 23 WorkManager instead reads a charging-or-full
        // status and listens for charging/discharging broadcasts.
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    @Override
    public Boolean getState() {
        Intent sticky = appContext.registerReceiver(null, getFilter());
        return sticky != null && readState(sticky);
    }
}
