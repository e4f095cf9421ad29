package n4;

/** Stand-in for the ads SDK's logged response body event. */
public class na0 {
    public final byte[] body;

    public na0(byte[] body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return body.length + " bytes";
    }
}
