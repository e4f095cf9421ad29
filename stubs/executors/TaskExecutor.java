package executors;

/** Stand-in for WorkManager's task executor interface. */
public interface TaskExecutor {
}
