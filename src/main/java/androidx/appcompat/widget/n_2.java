package androidx.appcompat.widget;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The app's binding of the "add" tile of the shortcut grid (layout item_view_add_item, whose root
 * is the image itself); no AppCompat class: the name is the one the adapters use. a is the root, b
 * the image.
 */
public final class n_2 {
    public final ShapeableImageView a;
    public final ShapeableImageView b;

    public n_2(ShapeableImageView a, ShapeableImageView b) {
        this.a = a;
        this.b = b;
    }
}
