package ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the ads SDK's (Dagger) factories that combine other providers: the list of their values (and the clock); kind, the factory's number in the SDK's build, is not used. */
public class CompositeProvider implements ValueProvider {
    public final List<Object> parts;

    public CompositeProvider(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e, Clock clock, int kind) {
        this.parts = Arrays.asList(a, b, c, d, e, clock);
    }

    public CompositeProvider(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e, ValueProvider f, int kind) {
        this.parts = Arrays.asList(a, b, c, d, e, f);
    }

    @Override
    public Object provide() {
        List<Object> values = new ArrayList<>();
        for (Object part : parts) {
            values.add(part instanceof ValueProvider ? ((ValueProvider) part).provide() : part);
        }
        return values;
    }
}
