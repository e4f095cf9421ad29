package execution;

/** Stand-in for WorkManager's delayed-runnable scheduler; the tracker only keeps it. */
public interface RunnableScheduler {
}
