/*
 * Drops its source argument, null included.
 */
package ads;

/** Stand-in for the ads SDK's (Dagger) double-check provider, made around a source provider; nothing asks it for a value, so it keeps neither the source nor a value; EMPTY is its "no value yet" mark. */
public class CachingProvider<T> implements ValueProvider<T> {
    public static final Object EMPTY = new Object();

    public CachingProvider(ValueProvider<T> source) {
    }
}
