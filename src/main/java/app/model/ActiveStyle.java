/*
 * A plain holder of one panel style, which UiPrefs saves and reads back as JSON.
 */
package app.model;

/**
 * A panel style. {@code styleId} picks the panel's layout; {@code tintBackground} turns on the
 * custom colours and {@code useCustomCorners} the custom corner radius.
 */
public class ActiveStyle {
    public String name;
    public int styleId;
    public boolean enabled;
    public int shape;
    public int shapeSize;
    public boolean shortcutsOnTop;
    public boolean tintBackground;
    public boolean useCustomCorners;

    /**
     * Fields not passed here start at 0 or false until they are set.
     */
    public ActiveStyle(String name, int styleId, boolean enabled) {
        this.name = name;
        this.styleId = styleId;
        this.enabled = enabled;
    }
}
