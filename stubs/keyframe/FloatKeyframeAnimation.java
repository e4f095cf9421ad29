package keyframe;

import java.util.List;

/** Stand-in for the Lottie animation library's number animation: linear between the keyframe's values. */
public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        // A null keyframe gives 0 and a missing end value holds the start value here; Lottie
        // throws instead.
        if (keyframe == null) {
            return 0f;
        }
        float end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        return keyframe.startValue + (end - keyframe.startValue) * keyframeProgress;
    }
}
