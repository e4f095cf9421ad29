package app.cache;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

// Map that drops its eldest entry once it grows past the configured size
public final class LruMap extends LinkedHashMap<String, Pair<Long, String>> {
    public final CacheConfig config;
    public LruMap(CacheConfig cacheConfig) {
        // The default constructor keeps insertion order, so eviction drops the oldest insert, not
        // the least recently read.
        super();
        config = cacheConfig;
    }
    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Pair<Long, String>> entry) {
        // maxEntries is read on every insert.
        return size() > config.maxEntries;
    }
}
