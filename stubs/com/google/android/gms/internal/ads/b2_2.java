package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's settable result (named b2_2 in its build): a() is given the value, which nothing here reads back. */
public class b2_2<T> {
    public void a(T value) {
    }
}
