package workmodel;

/** Stand-in for WorkManager's preference row: a key and its long value. */
public class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
