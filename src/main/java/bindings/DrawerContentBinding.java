/*
 * Wraps the drawer's root view in one final field that callers read directly.
 */
package bindings;

import android.view.View;

/** The main screen's start drawer content, held by ViewBindings' drawer constructor. */
public final class DrawerContentBinding {
    public final View root;

    public DrawerContentBinding(View root) {
        this.root = root;
    }
}
