package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's settable result (named b2_2 in its build): a() sets the value once. */
public class b2_2<T> {
    public T value;
    public boolean done;

    public synchronized void a(T value) {
        if (!done) {
            this.value = value;
            done = true;
        }
    }
}
