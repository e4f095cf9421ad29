/*
 * Makes a new AdClient whatever its arguments.
 */
package ads;

import android.content.Context;

/** Stand-in for the ads SDK's client creator: makes an AdClient. */
public class ClientCreator {
    public ClientCreator(Context context, AdapterFactory adapterFactory) {
    }

    public Object create(Context context, boolean flag) {
        return new AdClient();
    }
}
