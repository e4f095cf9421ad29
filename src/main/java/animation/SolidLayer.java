/*
 * Supplies the animated color, and an optional color filter, for a layer whose cap, join, miter
 * limit, opacity, width and dashes come from a StrokeShape and go to BaseLayer. The color keyframe
 * animation is created from the shape, listened to and registered with the Layer. addValueCallback
 * can override that color, or swap in a callback-driven filter animation that is registered the
 * same way. draw copies the current values into the paint before delegating to BaseLayer.
 */
package animation;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.fragment.app.k0_2;

import core.AnimationDrawable;
import core.AnimationProperty;
import keyframe.BaseKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import layer.Layer;
import model.StrokeShape;
import util.StrokeStyles;

public class SolidLayer extends BaseLayer {
    public final Layer layer;
    public final String name;
    /**
     * Must be a ColorKeyframeAnimation: draw casts it and throws ClassCastException otherwise.
     */
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public final boolean hidden;
    /**
     * Null until a COLOR_FILTER callback is set, and set back to null when that callback is
     * cleared; draw applies no filter while it is null.
     */
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidLayer(AnimationDrawable lottieDrawable, Layer layer, StrokeShape shape) {
        super(lottieDrawable, layer, StrokeStyles.toCap(shape.capType), StrokeStyles.toJoin(shape.joinType), shape.miterLimit, shape.opacity, shape.width, shape.dashes, shape.offset);
        this.layer = layer;
        this.name = shape.name;
        this.hidden = shape.hidden;
        BaseKeyframeAnimation<Integer, Integer> animation = shape.color.createAnimation();
        this.colorAnimation = animation;
        animation.listeners.add(this);
        layer.addAnimation(animation);
    }

    @Override
    public <T> void addValueCallback(T property, k0_2 callback) {
        super.addValueCallback(property, callback);
        // Properties are compared by identity, so only the AnimationProperty constants themselves
        // select a branch; any other property goes only to the superclass.
        if (property == AnimationProperty.COLOR) {
            this.colorAnimation.setValueCallback(callback);
        } else if (property == AnimationProperty.COLOR_FILTER) {
            BaseKeyframeAnimation<ColorFilter, ColorFilter> baseKeyframeAnimation = this.colorFilterAnimation;
            if (baseKeyframeAnimation != null) {
                // A previous filter animation is removed from the layer's list first, so after the
                // callback is cleared or replaced the list no longer holds the old one.
                this.layer.animations.remove(baseKeyframeAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = new ValueCallbackKeyframeAnimation(callback, null);
            this.colorFilterAnimation = valueCallbackKeyframeAnimation;
            valueCallbackKeyframeAnimation.listeners.add(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        // A hidden shape returns before the paint is touched, so the base draw never runs for it.
        if (this.hidden) {
            return;
        }
        ColorKeyframeAnimation colorKeyframeAnimation = (ColorKeyframeAnimation) this.colorAnimation;
        this.paint.setColor(colorKeyframeAnimation.getIntValue(colorKeyframeAnimation.getCurrentKeyframe(), colorKeyframeAnimation.getInterpolatedCurrentKeyframeProgress()));
        BaseKeyframeAnimation<ColorFilter, ColorFilter> baseKeyframeAnimation = this.colorFilterAnimation;
        if (baseKeyframeAnimation != null) {
            this.paint.setColorFilter(baseKeyframeAnimation.getValue());
        }
        super.draw(canvas, matrix, alpha);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
