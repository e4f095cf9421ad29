/*
 * When run, it logs the spec's id under the tracker's tag and then passes the same spec to the
 * tracker's scheduler, so the scheduling itself happens later.
 */
package app.scheduler;

import logging.Logger;

import model.WorkSpec;

// A Runnable that schedules a given work.
public class WorkScheduleRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public WorkScheduleRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        Logger.get().log(DelayedWorkTracker.tag, String.format("Scheduling work %s", workSpec.id));
        tracker.scheduler.schedule(workSpec);
    }
}
