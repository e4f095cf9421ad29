package providers;

/** Stand-in for the ads SDK's (Dagger) provider: supplies a value on demand. */
public interface ValueProvider<T> {
    T provide();
}
