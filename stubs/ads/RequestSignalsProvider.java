package ads;

/** Stand-in for the ads SDK's (Dagger) request signals factory: the source's value; kind names the factory in the SDK's build. */
public class RequestSignalsProvider implements ValueProvider {
    public final ValueProvider source;
    public final int kind;

    public RequestSignalsProvider(ValueProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object provide() {
        return source.provide();
    }
}
