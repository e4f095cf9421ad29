package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK creator that AdLoader holds. */
public class c2_2 {
}
