package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK component that AdLoader holds. */
public class y2_2 {
}
