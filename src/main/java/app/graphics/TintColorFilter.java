package app.graphics;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** Tints with one colour, keeping the drawable's alpha (SRC_ATOP). */
public class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
