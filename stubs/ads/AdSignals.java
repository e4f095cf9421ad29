package ads;

/** Stand-in for the ads SDK's collected signals that AdLoader holds or passes on. */
public class AdSignals {
}
