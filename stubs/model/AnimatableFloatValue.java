package model;

import java.util.List;

import keyframe.FloatKeyframeAnimation;
import keyframe.Keyframe;

/** Stand-in for the Lottie animation library's animatable number: its keyframes, made into an animation. */
public class AnimatableFloatValue {
    public final List<Keyframe<Float>> keyframes;

    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    public FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
