package keyframe;

import androidx.fragment.app.k0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Lottie animation library's keyframe animation (its real members are private and
 * named otherwise): a progress from 0 to 1 over a list of keyframes, a value read at that progress,
 * and listeners told when the value callback changes.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>();
    public final List<Keyframe<K>> keyframes;
    /**
     * Set directly, so listeners are not told; Lottie's setProgress notifies them when the
     * progress moves.
     */
    public float progress;
    public k0_2<A> valueCallback;

    public BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /** The last keyframe that starts at or before the progress (the first one before any starts). */
    public Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> current = keyframes.isEmpty() ? null : keyframes.get(0);
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.startProgress <= progress) {
                current = keyframe;
            }
        }
        return current;
    }

    /** How far the progress is through the current keyframe, from 0 to 1. */
    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.endProgress <= keyframe.startProgress) {
            return 0f;
        }
        // Linear, where Lottie passes this fraction through the keyframe's interpolator.
        float fraction = (progress - keyframe.startProgress) / (keyframe.endProgress - keyframe.startProgress);
        return Math.max(0f, Math.min(1f, fraction));
    }

    @SuppressWarnings("unchecked")
    public void setValueCallback(k0_2 callback) {
        this.valueCallback = callback;
        notifyListeners();
    }

    public A getValue() {
        if (valueCallback != null) {
            return valueCallback.getValue();
        }
        return getValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
