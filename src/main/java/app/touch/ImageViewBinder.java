package app.touch;

import android.content.res.Resources;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import app.drawables.DrawableLoader;

public final class ImageViewBinder {

    /**
     * Loads the drawable resolved against theme into the image, then passes id and set to bind.
     */
    public static void bindImage(Resources resources, int drawableRes, Resources.Theme theme, ShapeableImageView image, ConstraintSet bind, int id, int set) {
        image.setImageDrawable(DrawableLoader.Themed.load(resources, drawableRes, theme));
        bind.clear(id, set);
    }

}
