package ads;

/** Stand-in for the ads SDK's native ad creator that AdLoader holds. */
public class NativeCreator {
}
