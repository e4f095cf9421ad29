/*
 * A plain record of one shortcut, stored as JSON by ShortcutStore, which matches entries on name
 * and packageName only.
 */
package app.model;

/**
 * A shortcut of the panel: a built-in action named by its label, or an installed app
 * (label, package). {@code custom} marks an app shortcut, whose icon keeps its own colours.
 */
public class ShortcutItem {
    public String name;
    public String packageName;
    public String icon;
    public boolean custom;

    /**
     * Each value is kept as given, and null is accepted.
     */
    public ShortcutItem(String name, String packageName, String icon, boolean custom) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
        this.custom = custom;
    }
}
