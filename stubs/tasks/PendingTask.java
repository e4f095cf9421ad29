package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services task the ads SDK's loader uses: completes once with a result (not
 * kept, as nothing reads it) or a failure; failure listeners run on their executor, at once if it has
 * already failed.
 */
public class PendingTask<T> {
    public interface FailureListener {
        void onFailure(Exception error);
    }

    public boolean complete;
    public Exception failure;
    public final List<Runnable> onFailure = new ArrayList<>();

    public void setResult(T value) {
        synchronized (this) {
            complete = true;
        }
    }

    public void setFailure(Exception error) {
        List<Runnable> run;
        synchronized (this) {
            complete = true;
            failure = error;
            run = new ArrayList<>(onFailure);
            onFailure.clear();
        }
        for (Runnable r : run) r.run();
    }

    public PendingTask<T> addListener(Executor executor, FailureListener listener) {
        Runnable notify = () -> executor.execute(() -> listener.onFailure(failure));
        synchronized (this) {
            if (!complete) {
                onFailure.add(notify);
                return this;
            }
            if (failure == null) {
                return this;
            }
        }
        notify.run();
        return this;
    }
}
