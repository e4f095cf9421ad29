package config;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the Firebase Remote Config stand-in (stubs/): one set of config values (key to string
 * value) with the time it was fetched; the experiments and personalization metadata it is made with
 * are not kept, as nothing reads them.
 */
public final class ConfigSnapshot {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata)
            throws JSONException {
        // A copy, so later changes to the given object do not reach the snapshot.
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
