package animation;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.fragment.app.k0_2;

import java.util.ArrayList;
import java.util.List;

import core.AnimationDrawable;
import keyframe.BaseKeyframeAnimation;
import layer.Layer;
import model.AnimatableFloatValue;
import model.AnimatableIntegerValue;

/**
 * Stand-in for the Lottie animation library's stroke content base: a stroke paint with its cap,
 * join, miter limit, and opacity, width and dash animations on the layer. The stand-in is handed no
 * paths, so draw sets the paint up and strokes nothing.
 */
public abstract class BaseLayer implements BaseKeyframeAnimation.AnimationListener {
    public final AnimationDrawable drawable;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    public final BaseKeyframeAnimation<?, Float> widthAnimation;
    public final List<BaseKeyframeAnimation<?, Float>> dashAnimations = new ArrayList<>();
    public final BaseKeyframeAnimation<?, Float> dashOffsetAnimation;

    public BaseLayer(AnimationDrawable drawable, Layer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
            AnimatableIntegerValue opacity, AnimatableFloatValue width, List<AnimatableFloatValue> dashes, AnimatableFloatValue offset) {
        this.drawable = drawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashOffsetAnimation = offset == null ? null : offset.createAnimation();
        for (AnimatableFloatValue dash : dashes) {
            dashAnimations.add(dash.createAnimation());
        }
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        layer.addAnimation(dashOffsetAnimation);
        for (BaseKeyframeAnimation<?, Float> dash : dashAnimations) {
            layer.addAnimation(dash);
        }
        opacityAnimation.listeners.add(this);
        // Only opacity and width changes invalidate the drawable here; Lottie's stroke content
        // also listens to every dash animation and to the dash offset.
        widthAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    /** The base animates no property by callback in this stand-in. */
    public <T> void addValueCallback(T property, k0_2 callback) {
    }

    /** alpha 0–255 scaled by the opacity percent; width scaled by the matrix. */
    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        paint.setAlpha(Math.max(0, Math.min(255, Math.round(alpha / 255f * opacityAnimation.getValue() / 100f * 255f))));
        paint.setStrokeWidth(widthAnimation.getValue() * matrix.mapRadius(1f));
        if (dashAnimations.size() >= 2) {
            float[] intervals = new float[dashAnimations.size() - dashAnimations.size() % 2];
            for (int i = 0; i < intervals.length; i++) {
                // Every interval has a floor of 0.1 and none is scaled by the matrix, where Lottie
                // floors dashes at 1 and gaps at 0.1 and scales all of them.
                intervals[i] = Math.max(0.1f, dashAnimations.get(i).getValue());
            }
            paint.setPathEffect(new DashPathEffect(intervals, dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue()));
        }
    }

    public abstract String getName();
}
