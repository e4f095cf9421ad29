package keyframe;

import java.util.List;

/** Stand-in for the Lottie animation library's whole-number animation (opacity in percent). */
public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe == null) {
            return 0;
        }
        int end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        // This rounds to the nearest whole number, but Lottie's integer interpolation truncates,
        // so 55.5 gives 56 here and 55 there.
        return Math.round(keyframe.startValue + (end - keyframe.startValue) * keyframeProgress);
    }
}
