package remoteconfig;

import config.ConfigSnapshot;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskUtil;

/** Part of the Firebase Remote Config stand-in (stubs/): ends the fetch step of fetch-and-activate. */
public final class FetchResultContinuation implements SuccessContinuation<ConfigSnapshot, Void> {
    public static final FetchResultContinuation INSTANCE = new FetchResultContinuation();

    @Override
    public Task<Void> then(ConfigSnapshot fetched) {
        return TaskUtil.forResult(null);
    }
}
