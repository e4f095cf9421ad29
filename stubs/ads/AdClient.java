package ads;

/** Stand-in for the ads SDK's client made for a context and an adapter factory; it holds nothing, as nothing reads it. */
public class AdClient {
}
