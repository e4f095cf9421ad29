package com.google.android.material.datepicker;

/**
 * Stand-in under the name of the build the app carries for Material's package-private
 * CalendarItemStyle.create (served): a() reads one calendar item's style.
 */
public final class b_2 {
    private b_2() {
    }

    public static Object a(android.content.Context context, int styleResId) {
        return CalendarItemStyle.create(context, styleResId);
    }
}
