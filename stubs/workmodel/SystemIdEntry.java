package workmodel;

/** Stand-in for WorkManager's system-id row: the alarm request code kept for one work spec. */
public class SystemIdEntry {
    public final String workSpecId;
    public final int systemId;

    public SystemIdEntry(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
