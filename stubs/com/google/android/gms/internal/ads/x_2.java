package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's media player parameters in WebViewAdapter's signature. */
public class x_2 {
}
