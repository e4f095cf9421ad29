package app.constraint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executors.TaskExecutor;

/**
 * Stand-in for WorkManager's broadcast-receiver constraint tracker: while tracking, each matching
 * broadcast sets the state read from it. Its four trackers (ViewBindings' second constructor) name
 * the filter and how to read the state.
 */
public abstract class BroadcastTracker extends ConstraintTracker<Boolean> {
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Boolean state = readState(intent);
            if (state != null) {
                setState(state);
            }
        }
    };

    public BroadcastTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    public abstract IntentFilter getFilter();

    /** The state a broadcast tells, or null when it tells none. */
    public abstract Boolean readState(Intent intent);

    @Override
    public void startTracking() {
        appContext.registerReceiver(receiver, getFilter());
    }

    @Override
    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }
}
