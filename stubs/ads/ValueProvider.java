package ads;

/** Stand-in for the ads SDK's (Dagger) provider under the name AdLoader imports. */
public interface ValueProvider<T> extends providers.ValueProvider<T> {
}
