/*
 * Accepts null and stores nothing.
 */
package ads;

/** Stand-in for the ads SDK's (Dagger) instance provider, made for one instance; nothing asks it for a value, so the instance is not kept. */
public class InstanceProvider<T> implements ValueProvider<T> {
    public InstanceProvider(T instance) {
    }
}
