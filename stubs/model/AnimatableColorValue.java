package model;

import java.util.List;

import keyframe.ColorKeyframeAnimation;
import keyframe.Keyframe;

/** Stand-in for the Lottie animation library's animatable colour: its keyframes, made into an animation. */
public class AnimatableColorValue {
    public final List<Keyframe<Integer>> keyframes;

    public AnimatableColorValue(List<Keyframe<Integer>> keyframes) {
        this.keyframes = keyframes;
    }

    public ColorKeyframeAnimation createAnimation() {
        return new ColorKeyframeAnimation(keyframes);
    }
}
