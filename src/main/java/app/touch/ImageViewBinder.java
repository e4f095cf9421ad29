/*
 * Loads a themed drawable resource through ResourcesCompat into a ShapeableImageView, then edits
 * one ConstraintSet entry.
 */
package app.touch;

import androidx.core.content.res.ResourcesCompat;
import android.content.res.Resources;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.constraintlayout.widget.ConstraintSet;

public final class ImageViewBinder {

    public static void bindImage(Resources resources, int drawableRes, Resources.Theme theme, ShapeableImageView image, ConstraintSet bind, int id, int set) {
        image.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableRes, theme));
        // Clears the constraint on the given side of the given view id, only in this ConstraintSet
        // object.
        bind.clear(id, set);
    }

}
