/*
 * Schedules an exact wake-up alarm for a work spec through AlarmManager. A work spec that already
 * has a stored system id reuses it. Otherwise a new id is taken from a counter kept in the
 * preference store under "next_alarm_manager_id", and the id mapping is saved. Both paths end in
 * setExactAlarm. Its PendingIntent uses the system id as request code, so the id is what tells one
 * work spec's alarm from another's.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;

import workcore.WorkManagerCore;

import worklog.WorkLogger;

import workmodel.PreferenceEntry;
import workmodel.PreferenceStore;
import workmodel.SystemIdEntry;
import workmodel.SystemIdStore;

import workutil.IdAllocator;

public class AlarmScheduler {
    public static final String TAG = WorkLogger.makeTag("Alarms");

    public static void scheduleAlarm(Context context, WorkManagerCore workManager, String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManager.workDatabase;
        SystemIdStore systemIdStore = workDatabase.n();
        SystemIdEntry systemIdEntry = systemIdStore.getSystemIdEntry(workSpecId);
        int systemId;
        if (systemIdEntry != null) {
            // The old alarm under this id is cancelled before a new one is set with the same id. A
            // reschedule therefore keeps exactly one request code per work spec.
            cancelAlarm(context, workSpecId, systemIdEntry.systemId);
            setExactAlarm(context, workSpecId, systemIdEntry.systemId, triggerAt);
        } else {
            // The counter is read and advanced while holding the IdAllocator class lock. Without
            // it, two callers in this process could read the same value and be given the same id.
            synchronized (IdAllocator.class) {
                workDatabase.c();
                try {
                    PreferenceStore idGenerator = workDatabase.m();
                    Long nextId = idGenerator.getLong("next_alarm_manager_id");
                    // A counter that was never stored reads as null, so the first id handed out is
                    // 0.
                    int nextAlarmManagerId = (nextId != null) ? nextId.intValue() : 0;
                    // Examples: a stored 41 gives id 41 and stores 42; a stored Integer.MAX_VALUE
                    // gives that id and stores 0.
                    systemId = nextAlarmManagerId;
                    // wrap around to 0 instead of overflowing
                    nextAlarmManagerId = (nextAlarmManagerId != Integer.MAX_VALUE) ? nextAlarmManagerId + 1 : 0;
                    PreferenceEntry preference = new PreferenceEntry("next_alarm_manager_id", nextAlarmManagerId);
                    idGenerator.insert(preference);
                    workDatabase.k();
                } finally {
                    // Placed in finally so this call runs even when the read or the insert throws.
                    workDatabase.g();
                }

            }

            // The mapping is saved after the lock is released. The id is already reserved because
            // the counter was advanced inside the lock.
            systemIdEntry = new SystemIdEntry(workSpecId, systemId);
            systemIdStore.insertSystemIdEntry(systemIdEntry);
            setExactAlarm(context, workSpecId, systemId, triggerAt);
        }

    }

    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists, and then nothing is
     * cancelled or logged. A match needs both the same request code and an equal intent, so this
     * must build its intent the same way setExactAlarm does.
     */
    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = CommandHandler.c(context, workSpecId);
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, alarmIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            WorkLogger.get().log(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras. RTC_WAKEUP
     * reads triggerAt as wall-clock milliseconds since the epoch and wakes the device. If no
     * AlarmManager is available, nothing is scheduled and no error is raised.
     */
    public static void setExactAlarm(Context context, String workSpecId, int id, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = CommandHandler.c(context, workSpecId);
        PendingIntent pendingIntent = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    triggerAt,
                    pendingIntent);
        }
    }
}
