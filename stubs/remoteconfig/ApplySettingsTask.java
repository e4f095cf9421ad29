package remoteconfig;

import java.util.concurrent.Callable;

/** Part of the Firebase Remote Config stand-in (stubs/): stores the fetch settings. */
public final class ApplySettingsTask implements Callable<Void> {
    public final RemoteConfig config;
    public final RemoteConfigSettings settings;

    public ApplySettingsTask(RemoteConfig config, RemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the minimum fetch interval is stored here; Firebase also stores the fetch timeout.
        config.fetchHandler.g.preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds).commit();
        return null;
    }
}
