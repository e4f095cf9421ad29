package remoteconfig;

import android.content.Context;

/** Part of the Firebase Remote Config stand-in (stubs/): makes the app's one RemoteConfig. */
public final class RemoteConfigProvider {
    private final Context context;
    private RemoteConfig config;

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (config == null) config = new RemoteConfig(context);
        return config;
    }
}
