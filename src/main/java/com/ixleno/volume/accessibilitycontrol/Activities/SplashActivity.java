/*
 * Shows a full-screen splash screen, sets up remote configuration, copies selected config values
 * into local preferences, applies the night-mode choice and then hands on after a fixed delay.
 * onCreate does everything in a fixed order. It applies a one-hour minimum fetch interval, parses
 * key/value entries from a bundled XML resource into a map, and stores them as a defaults
 * snapshot. It then calls storeMissingAdKeys, which reads the remoteConfig field that onCreate
 * assigned earlier. A network fetch is chained only when a connection is up, with
 * SplashCompleteListener at its end, while SplashHandOnTask is posted after 3500 ms on every path,
 * so the hand-on never waits for the fetch.
 */
package com.ixleno.volume.accessibilitycontrol.Activities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import listeners.SplashHandOnTask;

import callbacks.RemoteConfigContinuation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import config.ConfigSnapshot;
import config.FetchContinuation;

import core.AppCore;

import app.prefs.DisplayPrefs;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import listeners.SplashCompleteListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import remoteconfig.ApplySettingsTask;
import remoteconfig.DefaultsResultContinuation;
import remoteconfig.FetchResultContinuation;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigSettings;

import app.settings.RemotePrefs;

import tasks.TaskUtil;

import app.ui2.StringUtils;

import volumestyles.custom.volumecontrol.R;

public class SplashActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;
    /**
     * Assigned once near the top of onCreate and read by storeMissingAdKeys, so storeMissingAdKeys
     * must not run before onCreate has set it, or it works on a null config.
     */
    public RemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature must be requested before setContentView,
        // because requesting a window feature after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is passed as both value and mask,
        // so only that one flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        AppCore app = AppCore.getInstance();
        app.checkNotDeleted();
        // Every later step in onCreate and storeMissingAdKeys goes through this one instance, read
        // via the local aliases config, defaultsConfig and fetchConfig.
        this.remoteConfig = app.components.get(RemoteConfigProvider.class).getDefault();
        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        // 3600 seconds is one hour; the settings built from this builder are handed to
        // ApplySettingsTask through TaskUtil.call on the config's executor, and the returned
        // result is not used here.
        builder.fetchIntervalSeconds = 3600L;
        RemoteConfigSettings settings = new RemoteConfigSettings(builder, null);
        RemoteConfig config = this.remoteConfig;
        TaskUtil.call(config.executor, new ApplySettingsTask(config, settings));
        RemoteConfig defaultsConfig = this.remoteConfig;
        Context context = defaultsConfig.context;
        // Maps key string to value string; a later entry with the same key replaces an earlier
        // one, and if resources are missing the map stays empty and an empty defaults snapshot is
        // still stored below.
        HashMap map = new HashMap<>();
        // Declared outside the try so the finally block can close it; it stays null when resources
        // are unavailable, which is why that close is guarded.
        XmlResourceParser xml = null;
        // Read the key/value entries of the bundled defaults XML.
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // A parser from getXml starts at START_DOCUMENT, so the first event the loop sees
                // is neither a tag nor text and is passed over by next.
                xml = resources.getXml(R.xml.remote_config_defaults_release);
                int eventType = xml.getEventType();
                // tagName holds the most recently opened tag and is cleared on any closing tag;
                // key and value hold the current entry's fields until its closing entry tag.
                String tagName = null;
                String key = null;
                String value = null;
                // START_TAG records the tag name, TEXT stores the text into key or value according
                // to that name, and the closing entry tag commits the pair. Example: entry, key a,
                // value b, then closing entry sets key to a, value to b, and puts a with value b
                // into map.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Only a closing entry tag commits; an entry missing either field logs a
                        // warning and is dropped, and both fields are reset either way so one
                        // entry's key can never pair with the next entry's value.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Because this clears on every closing tag, text that appears after a
                        // closing tag and before the next opening tag is not assigned to any
                        // field.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        int tagIndex = -1;
                        // The hash comparison only narrows the choice and equals then confirms the
                        // name, so a different tag whose hash collides still ends with tagIndex
                        // -1. tagIndex 0 selects key, 1 selects value, -1 anything else.
                        int hashCode = tagName.hashCode();
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagIndex = 1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        }
                        // Text inside any other tag, including text placed directly inside entry,
                        // logs a warning and is otherwise ignored.
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            // The parser is closed on every path, the error included.
            if (xml != null) {
                xml.close();
            }
        }
        // Store the parsed entries as the remote config defaults.
        defaults: {
            ConfigSnapshot snapshot;
            try {
                // The snapshot pairs the defaults JSON with the fixed default fetch time and with
                // an empty JSONArray and JSONObject.
                Date defaultFetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                JSONObject defaultsJson = new JSONObject(map);
                snapshot = new ConfigSnapshot(defaultsJson, defaultFetchTime, array, object);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                TaskUtil.forResult(null);
                break defaults;
            }
            // DefaultsResultContinuation is chained as the success step of the put's task;
            // onCreate does not wait on that task here before moving on.
            defaultsConfig.defaultsCache.put(snapshot).onSuccessTask(DefaultsResultContinuation.INSTANCE);
        }
        // Runs before the fetch below is even started, so it copies values available at this
        // point, not any that this fetch brings in.
        storeMissingAdKeys();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Fetch remote values only while a network connection is available.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            RemoteConfig fetchConfig = this.remoteConfig;
            com.google.firebase.remoteconfig.internal.a_2 fetchHandler = fetchConfig.fetchHandler;
            // The value stored under minimum_fetch_interval_in_seconds is read with the static
            // fallback passed as the second argument, and the result is given to
            // FetchContinuation.
            long minFetchInterval = fetchHandler.g.preferences.getLong("minimum_fetch_interval_in_seconds",
                    com.google.firebase.remoteconfig.internal.a_2.i);
            // The fetch runs as a chain: FetchContinuation, built from the handler and that
            // interval, is the first step, FetchResultContinuation and RemoteConfigContinuation
            // follow as success steps with the latter on the config's executor, and
            // SplashCompleteListener is attached to the final task so it is notified once the
            // chain completes.
            fetchHandler.e.get().continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, minFetchInterval))
                    .onSuccessTask(FetchResultContinuation.INSTANCE)
                    .onSuccessTaskAsync(fetchConfig.executor, new RemoteConfigContinuation(fetchConfig))
                    .addOnCompleteListener(new SplashCompleteListener(this));
        }
        // Masking uiMode keeps only the night bits. With auto dark mode on, night mode is forced
        // on only when the system reports UI_MODE_NIGHT_YES, and this code makes no call
        // otherwise; with auto dark mode off it is forced off on every launch.
        int uiNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (DisplayPrefs.isAutoDarkMode(this)) {
            if (uiNightMode == Configuration.UI_MODE_NIGHT_YES) {
                Log.e("TAG", "onCreate: Dark Mode");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // A Handler made with no looper argument binds to the looper of the calling thread, here
        // the one running onCreate; SplashHandOnTask receives this activity and runs after 3500 ms
        // whether the fetch has finished, failed or was never started.
        new Handler().postDelayed(new SplashHandOnTask(this), 3500L);
    }

    /**
     * Copies each of 41 config keys into RemotePrefs under the same key name, taking the value
     * from remoteConfig.getString, but only when StringUtils.isBlankText returns false for that
     * key. A key it reports blank is skipped, so any value saved earlier for that key is left in
     * place rather than cleared. Requires the remoteConfig field to be assigned.
     */
    public final void storeMissingAdKeys() {
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_NATIVE_MAIN_SCREEN")) {
            RemotePrefs.savePref(this, "KEY_AD_NATIVE_MAIN_SCREEN", this.remoteConfig.getString("KEY_AD_NATIVE_MAIN_SCREEN"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_NATIVE_INFO_SCREEN")) {
            RemotePrefs.savePref(this, "KEY_AD_NATIVE_INFO_SCREEN", this.remoteConfig.getString("KEY_AD_NATIVE_INFO_SCREEN"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_NATIVE_SETTINGS")) {
            RemotePrefs.savePref(this, "KEY_AD_NATIVE_SETTINGS", this.remoteConfig.getString("KEY_AD_NATIVE_SETTINGS"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_NATIVE_STYLES")) {
            RemotePrefs.savePref(this, "KEY_AD_NATIVE_STYLES", this.remoteConfig.getString("KEY_AD_NATIVE_STYLES"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_NATIVE_SELECT_STYLE")) {
            RemotePrefs.savePref(this, "KEY_AD_NATIVE_SELECT_STYLE", this.remoteConfig.getString("KEY_AD_NATIVE_SELECT_STYLE"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_NATIVE_CUSTOMIZATION")) {
            RemotePrefs.savePref(this, "KEY_AD_NATIVE_CUSTOMIZATION", this.remoteConfig.getString("KEY_AD_NATIVE_CUSTOMIZATION"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_NATIVE_ADD_SHORTCUT")) {
            RemotePrefs.savePref(this, "KEY_AD_NATIVE_ADD_SHORTCUT", this.remoteConfig.getString("KEY_AD_NATIVE_ADD_SHORTCUT"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_NATIVE_ADD_SHORTCUT_APPS")) {
            RemotePrefs.savePref(this, "KEY_AD_NATIVE_ADD_SHORTCUT_APPS", this.remoteConfig.getString("KEY_AD_NATIVE_ADD_SHORTCUT_APPS"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_NATIVE_ADD_PANELS_BOTTOM_SHEET")) {
            RemotePrefs.savePref(this, "KEY_NATIVE_ADD_PANELS_BOTTOM_SHEET", this.remoteConfig.getString("KEY_NATIVE_ADD_PANELS_BOTTOM_SHEET"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_NATIVE_APPLY_SUCCESS_DIALOG")) {
            RemotePrefs.savePref(this, "KEY_AD_NATIVE_APPLY_SUCCESS_DIALOG", this.remoteConfig.getString("KEY_AD_NATIVE_APPLY_SUCCESS_DIALOG"));
        }
        // KEY_ADMOB_APP_ID goes through the same check and copy as the ad keys around it and,
        // unlike them, has no KEY_VISIBILITY_ entry further down.
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_ADMOB_APP_ID")) {
            RemotePrefs.savePref(this, "KEY_ADMOB_APP_ID", this.remoteConfig.getString("KEY_ADMOB_APP_ID"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_INTERSTITIAL_SPLASH_SCREEN")) {
            RemotePrefs.savePref(this, "KEY_AD_INTERSTITIAL_SPLASH_SCREEN", this.remoteConfig.getString("KEY_AD_INTERSTITIAL_SPLASH_SCREEN"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_INTERSTITIAL_APP_RESUME")) {
            RemotePrefs.savePref(this, "KEY_AD_INTERSTITIAL_APP_RESUME", this.remoteConfig.getString("KEY_AD_INTERSTITIAL_APP_RESUME"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_INTERSTITIAL_MAIN_SCREEN")) {
            RemotePrefs.savePref(this, "KEY_AD_INTERSTITIAL_MAIN_SCREEN", this.remoteConfig.getString("KEY_AD_INTERSTITIAL_MAIN_SCREEN"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_INTERSTITIAL_SETTINGS")) {
            RemotePrefs.savePref(this, "KEY_AD_INTERSTITIAL_SETTINGS", this.remoteConfig.getString("KEY_AD_INTERSTITIAL_SETTINGS"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_INTERSTITIAL_SELECT_STYLE")) {
            RemotePrefs.savePref(this, "KEY_AD_INTERSTITIAL_SELECT_STYLE", this.remoteConfig.getString("KEY_AD_INTERSTITIAL_SELECT_STYLE"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_INTERSTITIAL_CUSTOMIZATION")) {
            RemotePrefs.savePref(this, "KEY_AD_INTERSTITIAL_CUSTOMIZATION", this.remoteConfig.getString("KEY_AD_INTERSTITIAL_CUSTOMIZATION"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_INTERSTITIAL_OPEN_STYLES")) {
            RemotePrefs.savePref(this, "KEY_AD_INTERSTITIAL_OPEN_STYLES", this.remoteConfig.getString("KEY_AD_INTERSTITIAL_OPEN_STYLES"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_INTERSTITIAL_APPLY_STYLE")) {
            RemotePrefs.savePref(this, "KEY_AD_INTERSTITIAL_APPLY_STYLE", this.remoteConfig.getString("KEY_AD_INTERSTITIAL_APPLY_STYLE"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_INTERSTITIAL_ADD_SHORTCUT")) {
            RemotePrefs.savePref(this, "KEY_AD_INTERSTITIAL_ADD_SHORTCUT", this.remoteConfig.getString("KEY_AD_INTERSTITIAL_ADD_SHORTCUT"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_AD_INTERSTITIAL_SELETED_STYLE_TO_APPLY")) {
            RemotePrefs.savePref(this, "KEY_AD_INTERSTITIAL_SELETED_STYLE_TO_APPLY", this.remoteConfig.getString("KEY_AD_INTERSTITIAL_SELETED_STYLE_TO_APPLY"));
        }
        // The 20 KEY_VISIBILITY_ keys from here on follow the same check-then-copy pattern, one
        // for each ad key above apart from KEY_ADMOB_APP_ID.
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_NATIVE_MAIN_SCREEN")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_NATIVE_MAIN_SCREEN", this.remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_MAIN_SCREEN"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_NATIVE_INFO_SCREEN")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_NATIVE_INFO_SCREEN", this.remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_INFO_SCREEN"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_NATIVE_SETTINGS")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_NATIVE_SETTINGS", this.remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_SETTINGS"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_NATIVE_STYLES")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_NATIVE_STYLES", this.remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_STYLES"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_NATIVE_SELECT_STYLE")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_NATIVE_SELECT_STYLE", this.remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_SELECT_STYLE"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_NATIVE_CUSTOMIZATION")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_NATIVE_CUSTOMIZATION", this.remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_CUSTOMIZATION"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_NATIVE_ADD_SHORTCUT")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_NATIVE_ADD_SHORTCUT", this.remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_ADD_SHORTCUT"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_NATIVE_ADD_SHORTCUT_APPS")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_NATIVE_ADD_SHORTCUT_APPS", this.remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_ADD_SHORTCUT_APPS"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_NATIVE_ADD_PANELS_BOTTOM_SHEET")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_NATIVE_ADD_PANELS_BOTTOM_SHEET", this.remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_ADD_PANELS_BOTTOM_SHEET"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_NATIVE_APPLY_SUCCESS_DIALOG")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_NATIVE_APPLY_SUCCESS_DIALOG", this.remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_APPLY_SUCCESS_DIALOG"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_APP_RESUME")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_INTERSTITIAL_APP_RESUME", this.remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_APP_RESUME"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_SPLASH_SCREEN")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_INTERSTITIAL_SPLASH_SCREEN", this.remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_SPLASH_SCREEN"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN", this.remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_SETTINGS")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_INTERSTITIAL_SETTINGS", this.remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_SETTINGS"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_SELECT_STYLE")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_INTERSTITIAL_SELECT_STYLE", this.remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_SELECT_STYLE"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_CUSTOMIZATION")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_INTERSTITIAL_CUSTOMIZATION", this.remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_CUSTOMIZATION"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_OPEN_STYLES")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_INTERSTITIAL_OPEN_STYLES", this.remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_OPEN_STYLES"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_APPLY_STYLE")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_INTERSTITIAL_APPLY_STYLE", this.remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_APPLY_STYLE"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_ADD_SHORTCUT")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_INTERSTITIAL_ADD_SHORTCUT", this.remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_ADD_SHORTCUT"));
        }
        if (!StringUtils.isBlankText(this.remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_SELETED_STYLE_TO_APPLY")) {
            RemotePrefs.savePref(this, "KEY_VISIBILITY_AD_INTERSTITIAL_SELETED_STYLE_TO_APPLY", this.remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_SELETED_STYLE_TO_APPLY"));
        }
    }
}
