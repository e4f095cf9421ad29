/*
 * Holder whose constructor stores both references exactly as given, with no lookup or check. Root
 * and image may therefore be the same view.
 */
package viewbinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of the "add" tile of the shortcut grid (layout item_view_add_item, whose root is the
 * image itself).
 */
public final class AddShortcutTileBinding {
    public final ShapeableImageView root;
    public final ShapeableImageView image;

    public AddShortcutTileBinding(ShapeableImageView root, ShapeableImageView image) {
        this.root = root;
        this.image = image;
    }
}
