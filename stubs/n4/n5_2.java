package n4;

/** Stand-in for the ads SDK's parsed response: made from the result and its cache entry, which nothing reads back. */
public class n5_2<T> {
    public n5_2(T result, dh cacheEntry) {
    }
}
