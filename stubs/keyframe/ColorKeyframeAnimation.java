package keyframe;

import java.util.List;

/** Stand-in for the Lottie animation library's colour animation: ARGB blended channel by channel. */
public class ColorKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public ColorKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe == null) {
            return 0;
        }
        int start = keyframe.startValue;
        int end = keyframe.endValue == null ? start : keyframe.endValue;
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = (start >>> shift) & 0xFF;
            int to = (end >>> shift) & 0xFF;
            // Each channel is blended linearly, where Lottie blends colours through its gamma
            // (linear-space) evaluator.
            color |= Math.round(from + (to - from) * keyframeProgress) << shift;
        }
        return color;
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }
}
