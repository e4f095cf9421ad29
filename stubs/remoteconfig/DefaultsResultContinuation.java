package remoteconfig;

import config.ConfigSnapshot;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskUtil;

/** Part of the Firebase Remote Config stand-in (stubs/): ends the set-defaults chain. */
public final class DefaultsResultContinuation implements SuccessContinuation<ConfigSnapshot, Void> {
    public static final DefaultsResultContinuation INSTANCE = new DefaultsResultContinuation();

    @Override
    public Task<Void> then(ConfigSnapshot snapshot) {
        return TaskUtil.forResult(null);
    }
}
