/*
 * Checks how MyApplication.onCreate sets AppCompat's default night mode from the stored
 * auto-dark-mode preference: off forces day mode, and on copies the system's night state.
 */
package com.ixleno.volume.accessibilitycontrol.Utils;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import app.prefs.DisplayPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void autoDarkModeOffForcesDayMode() {
        // The default night mode is static in AppCompatDelegate and outlives a test, so it is
        // reset first and the assertion sees only what onCreate wrote.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        DisplayPrefs.setAutoDarkMode(false, app);
        // Robolectric already ran onCreate when it built the application, before the preference
        // was stored, so it is run again here.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * The night qualifier puts the configuration in night mode, which onCreate is expected to turn
     * into MODE_NIGHT_YES.
     */
    @Test
    @Config(qualifiers = "night")
    public void autoDarkModeOnFollowsSystemNight() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        DisplayPrefs.setAutoDarkMode(true, app);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
