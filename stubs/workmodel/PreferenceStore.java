package workmodel;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorkManager's preference table, in memory; inserting a key again replaces it. */
public class PreferenceStore {
    /**
     * Entries are lost when the process ends, unlike WorkManager's persisted table.
     */
    public final Map<String, Long> values = new HashMap<>();

    public synchronized Long getLong(String key) {
        return values.get(key);
    }

    public synchronized void insert(PreferenceEntry entry) {
        values.put(entry.key, entry.value);
    }
}
