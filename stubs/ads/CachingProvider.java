package ads;

/** Stand-in for the ads SDK's (Dagger) double-check provider: asks its source once and keeps the value. */
public class CachingProvider<T> implements ValueProvider<T> {
    public static final Object EMPTY = new Object();
    public final ValueProvider<T> source;
    public volatile Object value = EMPTY;

    public CachingProvider(ValueProvider<T> source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T provide() {
        Object result = value;
        if (result == EMPTY) {
            synchronized (this) {
                result = value;
                if (result == EMPTY) {
                    result = source.provide();
                    value = result;
                }
            }
        }
        return (T) result;
    }
}
