package tasks;

/** Part of the Firebase Remote Config stand-in (stubs/): runs after a task completes. */
public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
