package n4;

/** Stand-in for the ads SDK's client singleton d, whose flag store c gives each flag's value; none is served, so its default. */
public class kl {
    public static final kl d = new kl();
    public final Flags c = new Flags();

    public static class Flags {
        public Boolean a(xo flag) {
            return flag.defaultValue;
        }
    }
}
