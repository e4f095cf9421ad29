package ads;

import android.content.Context;

/** Stand-in for the ads SDK's client creator: makes an AdClient. */
public class ClientCreator {
    public final Context context;
    public final AdapterFactory adapterFactory;

    public ClientCreator(Context context, AdapterFactory adapterFactory) {
        this.context = context;
        this.adapterFactory = adapterFactory;
    }

    public Object create(Context context, boolean flag) {
        return new AdClient(context, adapterFactory, flag);
    }
}
