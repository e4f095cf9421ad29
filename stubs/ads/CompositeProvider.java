/*
 * The two constructors differ only in the sixth parameter's type.
 */
package ads;

/** Stand-in for the ads SDK's (Dagger) factories that combine other providers (and the clock); nothing asks them for a value, so the parts are not kept; kind, the factory's number in the SDK's build, is not used. */
public class CompositeProvider implements ValueProvider {
    public CompositeProvider(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e, Clock clock, int kind) {
    }

    public CompositeProvider(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e, ValueProvider f, int kind) {
    }
}
