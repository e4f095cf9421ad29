/*
 * Builds an ActiveStyle from a name, id and active flag and appends it to the list.
 */
package app.listeners;

import java.util.ArrayList;

import app.model.ActiveStyle;

public final class StyleListUtils {
    public static void addStyle(String name, int id, boolean active, ArrayList list) {
        list.add(new ActiveStyle(name, id, active));
    }
}
