package config;

import java.io.IOException;
import java.util.Date;

import com.google.firebase.remoteconfig.internal.a_2;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskUtil;

/**
 * Part of the Firebase Remote Config stand-in (stubs/): the fetch. A fetched snapshot younger than
 * the minimum interval is served from the cache; otherwise the values would come from the server,
 * and there is none in this build, so the fetch fails.
 */
public final class FetchContinuation implements Continuation<ConfigSnapshot, Task<ConfigSnapshot>> {
    public final long minimumFetchIntervalSeconds;

    public FetchContinuation(a_2 fetchHandler, long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<ConfigSnapshot> then(Task<ConfigSnapshot> cached) {
        ConfigSnapshot fetched = cached.isSuccessful() ? cached.getResult() : null;
        long now = new Date().getTime();
        if (fetched != null && fetched.fetchTime.getTime() + minimumFetchIntervalSeconds * 1000L > now) {
            return TaskUtil.forResult(fetched);
        }
        return TaskUtil.forException(new IOException("No Remote Config server is available in this build."));
    }
}
