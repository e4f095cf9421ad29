package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for the Play services task helpers: a finished task, or one a callable completes on an executor. */
public final class TaskHelper {
    private TaskHelper() {
    }

    public static <T> PendingTask<T> forResult(T value) {
        PendingTask<T> task = new PendingTask<>();
        task.setResult(value);
        return task;
    }

    public static <T> PendingTask<T> call(Executor executor, Callable<T> callable) {
        PendingTask<T> task = new PendingTask<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setFailure(e);
            }
        });
        return task;
    }
}
