package q4;

/** Stand-in for the measurement SDK's consent flag; no flag is served, so it is off. */
public final class x9 {
    public static boolean enabled;

    public static boolean a() {
        return enabled;
    }
}
