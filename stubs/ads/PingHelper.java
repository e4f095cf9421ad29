/*
 * Ignores all five arguments.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for the ads SDK's ping sender; the stand-in sends nothing (no network). */
public class PingHelper {
    public static void sendPing(Context context, String version, String type, Bundle params, PingCallback callback) {
    }
}
