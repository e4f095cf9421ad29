package workutil;

/** Stand-in for WorkManager's id generator; alarm code locks on this class while it takes an id. */
public final class IdAllocator {
    private IdAllocator() {
    }
}
