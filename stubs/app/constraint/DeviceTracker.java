package app.constraint;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import executors.TaskExecutor;

/** Stand-in for WorkManager's battery-not-low tracker: true while charging or above 15 %. */
public class DeviceTracker extends BroadcastTracker {
    public DeviceTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    public Boolean readState(Intent intent) {
        if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
            return true;
        }
        if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
            return false;
        }
        return null;
    }

    @Override
    public Boolean getState() {
        Intent sticky = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky == null) {
            return false;
        }
        int status = sticky.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        float level = sticky.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) sticky.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > 0.15f;
    }
}
