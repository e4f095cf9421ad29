/*
 * Static getters and setters over the default SharedPreferences for the single panel's size,
 * corner, position and colours, the service flag, the handle side and the active style. Every
 * getter falls back to the same constant that initDefaults writes, so reads agree with the
 * defaults even before initDefaults has run. Setters store whatever they are given, and nothing
 * here checks the ranges.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import app.model.ActiveStyle;

/**
 * The panel's look and the service flag, kept in the default SharedPreferences: the single-UI
 * width (40–80), height (200–300), corner (0–55) and position (0 top, 1 centre, 2 bottom), the
 * seekbar and background colours, the side of the handle and the active style (as JSON).
 */
public final class UiPrefs {
    public static SharedPreferences preferences;

    /**
     * Width 50 and height 250 sit inside their ranges, corner 20 inside 0–55, and position 1 is
     * the centre.
     */
    static final int DEFAULT_WIDTH = 50;
    static final int DEFAULT_HEIGHT = 250;
    static final int DEFAULT_CORNER = 20;
    static final int DEFAULT_POSITION = 1;
    static final int DEFAULT_SEEKBAR_COLOR = 0xFF2979FF;
    static final int DEFAULT_BACKGROUND_COLOR = 0xFFFFFFFF;

    private UiPrefs() {
    }

    private static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Opens a separate editor per call, so two setters in a row make two apply calls.
     */
    private static void putInt(String key, int value, Context context) {
        get(context).edit().putInt(key, value).apply();
    }

    /** Writes the default look; the service flag and the active style are left as they are. */
    public static void initDefaults(Context context) {
        get(context).edit()
                .putInt("Key_Single_Ui_width", DEFAULT_WIDTH)
                .putInt("Key_Single_Ui_height", DEFAULT_HEIGHT)
                .putInt("Key_Single_Ui_corner", DEFAULT_CORNER)
                .putInt("Key_Single_Ui_position", DEFAULT_POSITION)
                .putInt("Key_seekbar_color", DEFAULT_SEEKBAR_COLOR)
                .putInt("Key_background_color", DEFAULT_BACKGROUND_COLOR)
                .apply();
    }

    /**
     * Reads false until setServiceEnabled stores true, and initDefaults never resets it.
     */
    public static boolean isServiceEnabled(Context context) {
        return get(context).getBoolean("Key_service_enabled", false);
    }

    public static void setServiceEnabled(boolean enabled, Context context) {
        get(context).edit().putBoolean("Key_service_enabled", enabled).apply();
    }

    /** True when the handle and panel sit on the right (SideRadioListener writes it). */
    public static boolean isHandleShowType(Context context) {
        // Reads false when never written; this class has no setter for it.
        return get(context).getBoolean("handle_show_type", false);
    }

    public static int getSingleUiPosition(Context context) {
        // The position is not checked, so a stored 3 comes back as 3, outside 0–2.
        return get(context).getInt("Key_Single_Ui_position", DEFAULT_POSITION);
    }

    public static int getSingleUiWidth(Context context) {
        // Width and height fall back to 50 and 250, and a stored value outside 40–80 or 200–300 is
        // returned as it is.
        return get(context).getInt("Key_Single_Ui_width", DEFAULT_WIDTH);
    }

    public static void setSingleUiWidth(int width, Context context) {
        // Stored as given, with no clamping to 40–80.
        putInt("Key_Single_Ui_width", width, context);
    }

    public static int getSingleUiHeight(Context context) {
        return get(context).getInt("Key_Single_Ui_height", DEFAULT_HEIGHT);
    }

    public static void setSingleUiHeight(int height, Context context) {
        putInt("Key_Single_Ui_height", height, context);
    }

    public static int getSingleUiCorner(Context context) {
        return get(context).getInt("Key_Single_Ui_corner", DEFAULT_CORNER);
    }

    public static void setSingleUiCorner(int corner, Context context) {
        putInt("Key_Single_Ui_corner", corner, context);
    }

    public static int getSeekbarColor(Context context) {
        return get(context).getInt("Key_seekbar_color", DEFAULT_SEEKBAR_COLOR);
    }

    public static void setSeekbarColor(int color, Context context) {
        putInt("Key_seekbar_color", color, context);
    }

    public static int getBackgroundColor(Context context) {
        return get(context).getInt("Key_background_color", DEFAULT_BACKGROUND_COLOR);
    }

    public static void setBackgroundColor(int color, Context context) {
        putInt("Key_background_color", color, context);
    }

    /** The applied style, or null when none is saved. */
    public static ActiveStyle getActiveShape(Context context) {
        String json = get(context).getString("Key_active_shape", null);
        // Null when the key is absent or was removed by resetActiveShape.
        return json == null ? null : new Gson().fromJson(json, ActiveStyle.class);
    }

    /**
     * The whole style is written now, so later changes to the object are not saved until this is
     * called again.
     */
    public static void setActiveShape(ActiveStyle style, Context context) {
        get(context).edit().putString("Key_active_shape", new Gson().toJson(style)).apply();
    }

    /**
     * After this call, getActiveShape returns null; the look settings stay.
     */
    public static void resetActiveShape(Context context) {
        get(context).edit().remove("Key_active_shape").apply();
    }
}
