package worklog;

import logging.Logger;

/** Stand-in for WorkManager's logger under the name the alarm code imports: the same logger. */
public class WorkLogger extends Logger {
    public static String makeTag(String name) {
        return tag(name);
    }
}
