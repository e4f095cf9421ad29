package model;

import java.util.List;

/**
 * Stand-in for the Lottie animation library's stroke shape model: what a stroke is drawn with.
 * capType and joinType are the StrokeStyles codes.
 */
public class StrokeShape {
    public final String name;
    public final AnimatableColorValue color;
    public final AnimatableIntegerValue opacity;
    public final AnimatableFloatValue width;
    public final List<AnimatableFloatValue> dashes;
    public final AnimatableFloatValue offset;
    public final int capType;
    public final int joinType;
    public final float miterLimit;
    public final boolean hidden;

    public StrokeShape(String name, AnimatableColorValue color, AnimatableIntegerValue opacity, AnimatableFloatValue width,
            List<AnimatableFloatValue> dashes, AnimatableFloatValue offset, int capType, int joinType, float miterLimit, boolean hidden) {
        this.name = name;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.dashes = dashes;
        this.offset = offset;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }
}
