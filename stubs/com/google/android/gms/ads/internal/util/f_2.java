package com.google.android.gms.ads.internal.util;

import app.ads.webview.SettingsStore;

/** Stand-in for the ads SDK's stored settings: B() the display cutout rectangles stored by i(), or null. */
public class f_2 implements SettingsStore {
    public String displayCutout;

    public synchronized String B() {
        return displayCutout;
    }

    public synchronized void i(String rects) {
        displayCutout = rects;
    }
}
