package app.scheduler;

import model.WorkSpec;

/** Stand-in for WorkManager's scheduler interface: takes work specs to run. */
public interface Scheduler {
    void schedule(WorkSpec... workSpecs);
}
