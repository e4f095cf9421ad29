package styles;

import com.google.android.material.R;

/**
 * Stand-in for Material's MaterialCalendar styleable (its attributes are served) in the order of the
 * build the app carries, whose indices AdLoader reads: 1 invalid, 2 selected, 3 day, 4 today,
 * 6 range fill colour, 7 selected year, 8 year, 9 this year.
 */
public final class Styleables {
    public static final int[] MATERIAL_CALENDAR = {
            android.R.attr.windowFullscreen, R.attr.dayInvalidStyle, R.attr.daySelectedStyle, R.attr.dayStyle,
            R.attr.dayTodayStyle, R.attr.nestedScrollable, R.attr.rangeFillColor, R.attr.yearSelectedStyle,
            R.attr.yearStyle, R.attr.yearTodayStyle};

    private Styleables() {
    }
}
