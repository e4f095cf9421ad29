package listeners;

/** Stand-in for WorkManager's constraint listener: told a tracker's new state. */
public interface StateListener<T> {
    void onStateChanged(T state);
}
