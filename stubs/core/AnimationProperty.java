package core;

import android.graphics.ColorFilter;

/** Stand-in for the Lottie animation library's property keys that a value callback can target. */
public final class AnimationProperty {
    public static final Integer COLOR = 1;
    public static final ColorFilter COLOR_FILTER = new ColorFilter();

    private AnimationProperty() {
    }
}
