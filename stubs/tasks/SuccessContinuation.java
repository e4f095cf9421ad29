package tasks;

/** Part of the Firebase Remote Config stand-in (stubs/): runs after a task succeeds. */
public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
