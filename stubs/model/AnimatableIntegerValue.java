package model;

import java.util.List;

import keyframe.IntegerKeyframeAnimation;
import keyframe.Keyframe;

/** Stand-in for the Lottie animation library's animatable whole number: its keyframes, made into an animation. */
public class AnimatableIntegerValue {
    public final List<Keyframe<Integer>> keyframes;

    public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes) {
        this.keyframes = keyframes;
    }

    public IntegerKeyframeAnimation createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
