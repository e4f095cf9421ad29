package app.helpers;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves a colour resource through ContextCompat. The nested classes are the names the callers
 * resolve through; they inherit the same static methods.
 */
public class ColorResources {
    /** Lock object some callers take before resolving. */
    public static final Object LOCK = new Object();
    public static final Object base = LOCK;

    protected ColorResources() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int resolve(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static class ColorLookup extends ColorResources {
    }

    public static class ColorResolver extends ColorResources {
    }

    public static class Compat extends ColorResources {
    }

    public static class Resolver extends ColorResources {
    }
}
