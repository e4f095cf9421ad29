package app.drawables;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a drawable resource through ResourcesCompat. The nested classes are the names the callers
 * load through; they inherit the same static methods.
 */
public class DrawableLoader {
    /** Scratch TypedValue per thread, read by callers that prepare a load. */
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
    public static final ThreadLocal<TypedValue> typedValueCache = TYPED_VALUE;

    protected DrawableLoader() {
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    public static Drawable load(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    public static Drawable loadDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    public static class Compat extends DrawableLoader {
    }

    public static class Impl extends DrawableLoader {
    }

    public static class Loader extends DrawableLoader {
    }

    public static class Themed extends DrawableLoader {
    }
}
