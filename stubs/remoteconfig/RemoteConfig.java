package remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.a_2;

import java.util.concurrent.Executor;

import config.ConfigCache;
import config.ConfigSnapshot;

/**
 * Part of the Firebase Remote Config stand-in (stubs/): holds the default and the activated values;
 * a value is read from the activated ones, else from the defaults, else it is "".
 */
public final class RemoteConfig {
    public final Context context;
    public final Executor executor = Runnable::run;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final a_2 fetchHandler;

    public RemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new a_2(context, executor);
    }

    public String getString(String key) {
        String value = valueIn(activatedCache, key);
        if (value == null) value = valueIn(defaultsCache, key);
        return value == null ? "" : value;
    }

    private static String valueIn(ConfigCache cache, String key) {
        ConfigSnapshot snapshot = cache.peek();
        return snapshot == null ? null : snapshot.configs.optString(key, null);
    }
}
