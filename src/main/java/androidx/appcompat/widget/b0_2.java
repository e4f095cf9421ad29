package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import volumestyles.custom.volumecontrol.R;

/**
 * The app's binding of one shortcut tile of the panel's shortcut grid (layout
 * item_view_shortcut_tile); no AppCompat class: the name is the one the adapters use. g is the
 * root, h the tile's icon.
 */
public final class b0_2 {
    public final View g;
    public final ShapeableImageView h;

    public b0_2(View g, ShapeableImageView h) {
        this.g = g;
        this.h = h;
    }

    public static b0_2 b(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_shortcut_tile, parent, attachToParent);
        ShapeableImageView icon = root.findViewById(R.id.iconShortcutTile);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iconShortcutTile));
        }
        return new b0_2(root, icon);
    }
}
