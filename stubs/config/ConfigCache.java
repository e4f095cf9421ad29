package config;

import tasks.Task;
import tasks.TaskUtil;

/** Part of the Firebase Remote Config stand-in (stubs/): holds one snapshot in memory. */
public final class ConfigCache {
    private ConfigSnapshot snapshot;

    public synchronized Task<ConfigSnapshot> put(ConfigSnapshot value) {
        snapshot = value;
        return TaskUtil.forResult(value);
    }

    public Task<ConfigSnapshot> get() {
        return TaskUtil.forResult(peek());
    }

    /** The snapshot held now, or null. */
    public synchronized ConfigSnapshot peek() {
        return snapshot;
    }
}
