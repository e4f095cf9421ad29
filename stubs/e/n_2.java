package e;

import com.google.android.gms.internal.ads.b2_2;

import n4.w3_2;

/** Stand-in for the ads SDK's error listener of a pending result; no request is sent, so it is never told of an error. */
public class n_2 implements w3_2 {
    public n_2(b2_2 future) {
    }
}
