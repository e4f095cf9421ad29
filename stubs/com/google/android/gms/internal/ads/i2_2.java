package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's media source type in WebViewAdapter's signature. */
public class i2_2 {
}
