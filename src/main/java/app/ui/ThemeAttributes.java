/*
 * Holds a shared, single-element integer array named attributes.
 */
package app.ui;

public final class ThemeAttributes {
    public static final int[] attributes = {2130969072};
}
