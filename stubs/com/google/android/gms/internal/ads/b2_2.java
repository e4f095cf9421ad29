package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's settable result (named b2_2 in its build): a() sets the value, b() the failure. */
public class b2_2<T> {
    public T value;
    public Throwable failure;
    public boolean done;

    public synchronized void a(T value) {
        if (!done) {
            this.value = value;
            done = true;
        }
    }

    public synchronized void b(Throwable failure) {
        if (!done) {
            this.failure = failure;
            done = true;
        }
    }
}
