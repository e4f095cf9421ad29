package workcore;

import androidx.work.impl.WorkDatabase;

/** Stand-in for WorkManager's implementation object: the part alarms use, its database. */
public class WorkManagerCore {
    public final WorkDatabase workDatabase;

    public WorkManagerCore(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
