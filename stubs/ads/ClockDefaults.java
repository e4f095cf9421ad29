package ads;

/** Stand-in for the ads SDK's default clock: the system's wall clock. */
public class ClockDefaults {
    public static final Clock CLOCK = System::currentTimeMillis;
}
