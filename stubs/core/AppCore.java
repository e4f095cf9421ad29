package core;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigProvider;

/**
 * Part of the Firebase Remote Config stand-in (stubs/): the process's app core, holding the
 * application context and the components built on it.
 */
public final class AppCore {
    private static AppCore instance;

    public final Context context;
    public final Components components = new Components();

    private AppCore(Context context) {
        this.context = context;
        components.map.put(RemoteConfigProvider.class, new RemoteConfigProvider(context));
    }

    /**
     * Builds the instance from the running application on demand, where Firebase throws unless its
     * default app was initialized first.
     */
    public static synchronized AppCore getInstance() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) {
            if (app == null) throw new IllegalStateException("No application is running in this process.");
            instance = new AppCore(app);
        }
        return instance;
    }

    public void checkNotDeleted() {
        if (context == null) throw new IllegalStateException("AppCore was deleted");
    }

    public static final class Components {
        final Map<Class<?>, Object> map = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(map.get(type));
        }
    }
}
