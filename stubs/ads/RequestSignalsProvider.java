package ads;

/** Stand-in for the ads SDK's (Dagger) request signals factory, made on a source provider; nothing asks it for a value, so the source is not kept; kind, the factory's number in the SDK's build, is not used. */
public class RequestSignalsProvider implements ValueProvider {
    public RequestSignalsProvider(ValueProvider source, int kind) {
    }
}
