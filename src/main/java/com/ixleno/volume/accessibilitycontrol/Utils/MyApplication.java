/*
 * Sets the app-wide night mode from the display preferences, then starts the Mobile Ads SDK when
 * the process starts.
 */
package com.ixleno.volume.accessibilitycontrol.Utils;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;

import app.prefs.DisplayPrefs;

public class MyApplication extends Application {

    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        // Masking uiMode keeps only the night bits, so mode is compared against values such as
        // UI_MODE_NIGHT_YES.
        int mode = getResources().getConfiguration().uiMode&Configuration.UI_MODE_NIGHT_MASK;

        // With auto mode on, dark mode is forced only when the system is in night mode; otherwise
        // the default night mode is left untouched. With auto mode off, light mode is forced.
        if (DisplayPrefs.isAutoDarkMode(this)){
            if (mode==Configuration.UI_MODE_NIGHT_YES){
                Log.e("TAG", "onCreate: Dark Mode");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        Log.e("TAG", "onCreate: AppHome");
        // Initialise Ads
        MobileAds.initialize(this, initializationStatus -> {
        });
    }
}
