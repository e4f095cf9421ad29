package n4;

/** Stand-in for the ads SDK's logged request error event. */
public class s20 {
    public final Object error;
    public final int kind;

    public s20(Object error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "error " + error;
    }
}
