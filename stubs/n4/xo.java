package n4;

/** Stand-in for the ads SDK's flag definitions: s0 (fixed text zoom in ad web views), off by default. */
public class xo {
    public static final xo s0 = new xo(false);
    public final Boolean defaultValue;

    public xo(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
