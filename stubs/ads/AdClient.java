package ads;

import android.content.Context;

/** Stand-in for the ads SDK's client made for a context and an adapter factory. */
public class AdClient {
    public final Context context;
    public final AdapterFactory adapterFactory;
    public final boolean flag;

    public AdClient(Context context, AdapterFactory adapterFactory, boolean flag) {
        this.context = context;
        this.adapterFactory = adapterFactory;
        this.flag = flag;
    }
}
