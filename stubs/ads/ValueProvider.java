package ads;

/** Stand-in for the ads SDK's (Dagger) provider under the name AdLoader imports; nothing asks one for its value, so it declares no member. */
public interface ValueProvider<T> {
}
