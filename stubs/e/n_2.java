package e;

import com.google.android.gms.internal.ads.b2_2;

import n4.w3_2;

/** Stand-in for the ads SDK's error listener that fails a pending result with the request's error. */
public class n_2 implements w3_2 {
    public final b2_2 future;

    public n_2(b2_2 future) {
        this.future = future;
    }

    @Override
    public void a(Exception error) {
        future.b(error);
    }
}
