package com.google.android.gms.ads;

import android.content.Context;

import ads.InitStatus;
import ads.InitializationCallback;

/**
 * Stand-in for the Google Mobile Ads SDK entry point (not served; ads are not rebuilt). Initialising
 * loads no adapter and makes no network call; it completes at once with an empty status.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationCallback listener) {
        listener.onComplete(new InitStatus());
    }
}
