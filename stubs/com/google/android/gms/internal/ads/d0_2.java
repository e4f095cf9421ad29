package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's network type enum; WebViewAdapter reports unknown. */
public enum d0_2 {
    ENUM_UNKNOWN
}
