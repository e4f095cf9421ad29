package executors;

import java.util.concurrent.Executor;

/** Stand-in for WorkManager's task executor: the executor background work runs on. */
public class DefaultTaskExecutor implements TaskExecutor {
    public final Executor executor;

    public DefaultTaskExecutor(Executor executor) {
        this.executor = executor;
    }
}
