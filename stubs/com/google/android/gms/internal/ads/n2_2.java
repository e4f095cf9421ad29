package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's background executor type that AdLoader's providers give. */
public class n2_2 {
}
