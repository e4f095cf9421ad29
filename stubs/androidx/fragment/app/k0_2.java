package androidx.fragment.app;

/**
 * Stand-in for the Lottie animation library's value callback (named k0_2 in the build the app
 * carries): supplies the value a property is animated to instead of its keyframes.
 */
public class k0_2<T> {
    public final T value;

    public k0_2(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
