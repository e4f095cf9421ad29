package s4;

/** Stand-in for the measurement SDK's flag definitions: H0 (consent checks), off by default. */
public class q_2 {
    public static final q_2 H0 = new q_2(false);
    public final boolean defaultValue;

    public q_2(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
