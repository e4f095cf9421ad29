package n4;

/** Stand-in for the ads SDK's logged request error event. */
public class s20 {
    public final Object error;

    public s20(Object error, int kind) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "error " + error;
    }
}
