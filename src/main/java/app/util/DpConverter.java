package app.util;

import android.content.Context;
import android.util.TypedValue;

/** Converts a value in the given TypedValue unit (1 = dip) to pixels for the context's display. */
public final class DpConverter {
    private DpConverter() {
    }

    public static float toPixels(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    public static float toPx(Context context, int unit, float value) {
        return toPixels(context, unit, value);
    }

    public static float convert(Context context, int unit, float value) {
        return toPixels(context, unit, value);
    }

    public static float applyDimension(Context context, int unit, float value) {
        return toPixels(context, unit, value);
    }
}
