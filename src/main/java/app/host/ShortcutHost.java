/*
 * Wraps the owner of a shortcut list in one object that every shortcut adapter accepts as its
 * listener; target is typed Object, so the owner can be any type.
 */
package app.host;

import app.volume.list.ActionAdapter;
import app.volume.list.AppListAdapter;
import app.volume.list.ShortcutListAdapter;
import app.volume.list.SimpleActionAdapter;

/**
 * The listener the shortcut adapters keep: it carries the screen or overlay that shows the list,
 * and the click handlers reach that owner through target.
 */
public class ShortcutHost implements ActionAdapter.ActionListener, SimpleActionAdapter.ClickListener,
        AppListAdapter.ItemListener, ShortcutListAdapter.ShortcutHostRef {
    public final Object target;

    public ShortcutHost(Object target) {
        this.target = target;
    }
}
