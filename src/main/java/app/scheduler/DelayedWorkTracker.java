/*
 * Bundles a scheduler, a runnable scheduler and a string-keyed map of runnables, so that delayed
 * work runnables can reach the scheduler through one shared tracker object.
 */
package app.scheduler;

import execution.RunnableScheduler;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class DelayedWorkTracker {
    public static final String tag = Logger.createTag("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final Map<String, Runnable> runnables;
    public final RunnableScheduler runnableScheduler;
    public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap<>();
    }
}
