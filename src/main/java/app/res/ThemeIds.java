/*
 * Holds a shared one-element int array; final fixes the reference, not its element.
 */
package app.res;

public final class ThemeIds {
    public static final int[] ids = {2130968969};
}
