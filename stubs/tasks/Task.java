package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Part of the Firebase Remote Config stand-in (stubs/): a small task that completes once with a
 * result or an exception and runs its continuations and listeners when it does.
 */
public final class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // A failure throws a plain RuntimeException here, where Play services throws
        // RuntimeExecutionException.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    void setResult(T value) {
        finish(value, null);
    }

    void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // The listener runs inline on the completing or calling thread, while Play services runs
        // listeners added without an executor on the main thread.
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                continuation.then(this).addOnCompleteListener(next::copyFrom);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<T, R> continuation) {
        // The continuation runs inline here, while Play services' onSuccessTask without an
        // executor runs it on the main thread.
        return onSuccessTaskAsync(Runnable::run, continuation);
    }

    public <R> Task<R> onSuccessTaskAsync(Executor executor, SuccessContinuation<T, R> continuation) {
        return continueWithTask(executor, done -> {
            if (!done.isSuccessful()) return TaskUtil.forException(done.getException());
            return continuation.then(done.getResult());
        });
    }

    private void copyFrom(Task<T> done) {
        if (done.isSuccessful()) setResult(done.getResult());
        else setException(done.getException());
    }
}
