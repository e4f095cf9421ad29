package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's media player type in WebViewAdapter's signature. */
public class j2_2 {
}
