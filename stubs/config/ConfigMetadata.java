package config;

import android.content.Context;
import android.content.SharedPreferences;

/** Part of the Firebase Remote Config stand-in (stubs/): the stored fetch settings. */
public final class ConfigMetadata {
    public final SharedPreferences preferences;

    public ConfigMetadata(Context context) {
        preferences = context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE);
    }
}
