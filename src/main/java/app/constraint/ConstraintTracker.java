/*
 * Tracks a value of type T and a set of listeners, both guarded by lock, while subclasses supply
 * getState and start or stop their source. setState stores a changed value and notifies a snapshot
 * of the listeners on the task executor's thread. Removing the last listener calls stopTracking.
 */
package app.constraint;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import executors.DefaultTaskExecutor;
import executors.TaskExecutor;
import listeners.StateListener;
import logging.Logger;

public abstract class ConstraintTracker<T>  {

    public static final String TAG = Logger.tag("ConstraintTracker");
    public final Context appContext;
    public final TaskExecutor taskExecutor;
    public final Object lock;
    public final Set<StateListener<T>> listeners;
    public T state;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.lock = new Object();
        this.listeners = new LinkedHashSet<>();
        // Keeping the application context avoids holding on to a shorter-lived context that was
        // passed in.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract T getState();

    public void setState(T newState) {
        synchronized (this.lock) {
            T current = this.state;
            // The same reference or an equal value skips the update; going from null to a value
            // counts as a change.
            if (current != newState && (current == null || !current.equals(newState))) {
                this.state = newState;
                // The copy is taken under the lock so listeners added or removed afterwards don't
                // affect this round; the cast requires a DefaultTaskExecutor.
                final ArrayList<StateListener<T>> arrayList = new ArrayList<>(this.listeners);
                ((DefaultTaskExecutor) this.taskExecutor).executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (StateListener<T> listener : arrayList) {
                            // Reads the field when the task runs, so listeners get the latest
                            // state, not necessarily newState.
                            listener.onStateChanged(ConstraintTracker.this.state);
                        }
                    }
                });
            }
        }
    }

    public void removeListener(StateListener<T> listener) {
        synchronized (this.lock) {
            // stopTracking runs, still under the lock, only when this call removed a listener and
            // left none.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
