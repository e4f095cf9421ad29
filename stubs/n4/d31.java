package n4;

import android.content.Context;

/** Stand-in for the ads SDK's signal provider: b reads a signal for a context. */
public class d31 {
    public interface Source {
        Object g(Context context);
    }

    public final Source b;

    public d31(Source b) {
        this.b = b;
    }
}
