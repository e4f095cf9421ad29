package ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the ads SDK's (Dagger) factories that combine other providers: the list of their values (and the clock); kind names the factory. */
public class CompositeProvider implements ValueProvider {
    public final List<Object> parts;
    public final int kind;

    public CompositeProvider(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e, Clock clock, int kind) {
        this.parts = Arrays.asList(a, b, c, d, e, clock);
        this.kind = kind;
    }

    public CompositeProvider(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e, ValueProvider f, int kind) {
        this.parts = Arrays.asList(a, b, c, d, e, f);
        this.kind = kind;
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
