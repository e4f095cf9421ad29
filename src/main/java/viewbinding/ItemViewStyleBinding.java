/*
 * Holder for one style cell whose constructor only stores the six views it is given. It does no
 * lookup and no check, so a null argument stays null.
 */
package viewbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of item_view_style: one style's preview card, its name and the selected mark.
 */
public final class ItemViewStyleBinding {
    public final ConstraintLayout root;
    public final CardView cardBrightness;
    public final FrameLayout frameSelected;
    public final ImageView iconStyle;
    public final ConstraintLayout lytBrightness;
    public final TextView styleName;

    /**
     * The arguments follow the field order. Swapping the two ConstraintLayout arguments still
     * compiles but mixes up root and lytBrightness.
     */
    public ItemViewStyleBinding(ConstraintLayout root, CardView cardBrightness, FrameLayout frameSelected, ImageView iconStyle, ConstraintLayout lytBrightness, TextView styleName) {
        this.root = root;
        this.cardBrightness = cardBrightness;
        this.frameSelected = frameSelected;
        this.iconStyle = iconStyle;
        this.lytBrightness = lytBrightness;
        this.styleName = styleName;
    }
}
