package keyframe;

import androidx.fragment.app.k0_2;

import java.util.Collections;

/**
 * Stand-in for the Lottie animation library's callback animation: no keyframes; its value is the
 * callback's, or valueIfNull when the callback gives none.
 */
public class ValueCallbackKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A valueIfNull;

    @SuppressWarnings("unchecked")
    public ValueCallbackKeyframeAnimation(k0_2 callback, A valueIfNull) {
        super(Collections.<Keyframe<K>>emptyList());
        this.valueCallback = callback;
        this.valueIfNull = valueIfNull;
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        // This returns valueIfNull without asking the callback, unlike Lottie, where this overload
        // returns getValue().
        return valueIfNull;
    }

    @Override
    public A getValue() {
        A value = valueCallback == null ? null : valueCallback.getValue();
        return value == null ? valueIfNull : value;
    }
}
