package ads;

/** Stand-in for the ads SDK's ping result callback. */
public class PingCallback {
    public final int kind;

    public PingCallback(int kind) {
        this.kind = kind;
    }
}
