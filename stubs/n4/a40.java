package n4;

import android.util.Log;

/** Stand-in for the ads SDK's network event logger: logs events verbosely when the "Ads" tag is loggable. */
public class a40 {
    public static final String TAG = "Ads";
    public a40(Object owner) {
    }

    public static boolean d() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

    public void f(String event, Object payload) {
        Log.v(TAG, event + " " + payload);
    }

    public void c(String body) {
        Log.v(TAG, "onNetworkResponseBody " + body);
    }
}
