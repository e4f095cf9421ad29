package workmodel;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorkManager's system-id table, in memory: one entry per work spec id. */
public class SystemIdStore {
    /**
     * Entries are lost when the process ends, unlike WorkManager's persisted table.
     */
    public final Map<String, SystemIdEntry> entries = new HashMap<>();

    public synchronized SystemIdEntry getSystemIdEntry(String workSpecId) {
        return entries.get(workSpecId);
    }

    public synchronized void insertSystemIdEntry(SystemIdEntry entry) {
        entries.put(entry.workSpecId, entry);
    }
}
