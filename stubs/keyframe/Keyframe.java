package keyframe;

/**
 * Stand-in for the Lottie animation library's keyframe: a value changing from startValue to
 * endValue while the animation's progress runs from startProgress to endProgress.
 */
public class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final float startProgress;
    public final float endProgress;

    public Keyframe(T startValue, T endValue, float startProgress, float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }
}
