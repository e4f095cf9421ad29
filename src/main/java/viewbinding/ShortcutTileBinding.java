/*
 * Inflates one shortcut tile and checks at once that its icon exists, so callers never receive a
 * binding whose icon field is null.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import volumestyles.custom.volumecontrol.R;

/**
 * The views of one shortcut tile of the panel's shortcut grid (layout item_view_shortcut_tile):
 * the root and the tile's icon.
 */
public final class ShortcutTileBinding {
    public final View root;
    public final ShapeableImageView icon;

    public ShortcutTileBinding(View root, ShapeableImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    public static ShortcutTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_shortcut_tile, parent, attachToParent);
        ShapeableImageView icon = root.findViewById(R.id.iconShortcutTile);
        // A missing icon throws right away with the id's resource name in the message; the name is
        // read only here, after the lookup has already failed.
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iconShortcutTile));
        }
        return new ShortcutTileBinding(root, icon);
    }
}
