package callbacks;

import config.ConfigSnapshot;
import remoteconfig.RemoteConfig;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskUtil;

/**
 * Part of the Firebase Remote Config stand-in (stubs/): the activate step; makes the fetched values
 * the activated ones and answers whether they changed.
 */
public final class RemoteConfigContinuation implements SuccessContinuation<Void, Boolean> {
    public final RemoteConfig config;

    public RemoteConfigContinuation(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        ConfigSnapshot fetched = config.fetchHandler.e.peek();
        // The snapshots are compared by identity, where Remote Config compares their fetch times.
        if (fetched == null || fetched == config.activatedCache.peek()) return TaskUtil.forResult(false);
        config.activatedCache.put(fetched);
        return TaskUtil.forResult(true);
    }
}
