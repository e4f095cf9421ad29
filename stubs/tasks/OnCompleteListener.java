package tasks;

/** Part of the Firebase Remote Config stand-in (stubs/): told when a task completes. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
