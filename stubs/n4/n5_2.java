package n4;

/** Stand-in for the ads SDK's parsed response: the result and its cache entry. */
public class n5_2<T> {
    public final T a;
    public final dh b;

    public n5_2(T result, dh cacheEntry) {
        this.a = result;
        this.b = cacheEntry;
    }
}
