package ads;

/** Stand-in for the ads SDK's (Dagger) request executor factory: the source's value; kind, the factory's number in the SDK's build, is not used. */
public class RequestExecutorProvider implements ValueProvider {
    public final ValueProvider source;

    public RequestExecutorProvider(ValueProvider source, int kind) {
        this.source = source;
    }

    @Override
    public Object provide() {
        return source.provide();
    }
}
