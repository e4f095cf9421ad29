package ads;

/** Stand-in for the ads SDK's request signals that AdLoader holds or passes on. */
public class RequestSignals {
}
