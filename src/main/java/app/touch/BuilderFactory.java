package app.touch;

import java.util.Objects;

import app.shapes.ShapeModel;

public final class BuilderFactory {

    /**
     * model is only null-checked: the builder is made from shape alone.
     */
    public static ShapeModel.Builder create(ShapeModel model, ShapeModel shape) {
        // Throws NullPointerException when model is null.
        Objects.requireNonNull(model);
        return new ShapeModel.Builder(shape);
    }

}
