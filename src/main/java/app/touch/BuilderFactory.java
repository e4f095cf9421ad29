/*
 * Builds a ShapeAppearanceModel.Builder seeded from the second model; the first argument is only
 * checked for null.
 */
package app.touch;

import java.util.Objects;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class BuilderFactory {

    public static ShapeAppearanceModel.Builder create(ShapeAppearanceModel model, ShapeAppearanceModel shape) {
        Objects.requireNonNull(model);
        return new ShapeAppearanceModel.Builder(shape);
    }

}
