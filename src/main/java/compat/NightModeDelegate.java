package compat;

import androidx.appcompat.app.AppCompatDelegate;

/** Sets the app-wide night mode (AppCompatDelegate.MODE_NIGHT_*). */
public final class NightModeDelegate {
    private NightModeDelegate() {
    }

    public static void setDefaultNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
