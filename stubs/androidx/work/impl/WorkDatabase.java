package androidx.work.impl;

import java.util.concurrent.locks.ReentrantLock;

import workmodel.PreferenceStore;
import workmodel.SystemIdStore;

/**
 * Stand-in for WorkManager's database under the member names of the build the app carries (the
 * served library is shaped otherwise): n() the system-id table, m() the preference table, c()/k()/g()
 * begin, mark successful and end a transaction. Tables are kept in memory and nothing is rolled
 * back, so k() has nothing to do; a transaction holds the database's lock from begin to end.
 */
public class WorkDatabase {
    public final SystemIdStore systemIds = new SystemIdStore();
    public final PreferenceStore preferences = new PreferenceStore();
    public final ReentrantLock lock = new ReentrantLock();

    public SystemIdStore n() {
        return systemIds;
    }

    public PreferenceStore m() {
        return preferences;
    }

    public void c() {
        lock.lock();
    }

    public void k() {
    }

    public void g() {
        lock.unlock();
    }
}
