/*
 * One shared clock without members.
 */
package ads;

/** Stand-in for the ads SDK's default clock, which AdLoader hands to a provider. */
public class ClockDefaults {
    public static final Clock CLOCK = new Clock() {
    };
}
