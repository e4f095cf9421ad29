package ads;

/** Stand-in for the ads SDK's secondary signals source; it collects none, so gives the default (empty) signals. */
public class SecondarySignalsSource {
    public AdSignals getDefault() {
        return new AdSignals();
    }
}
