package app.cache;

/** Stand-in for the ads SDK's cache settings that LruMap reads: the most entries it keeps. */
public class CacheConfig {
    public int maxEntries;

    public CacheConfig(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
