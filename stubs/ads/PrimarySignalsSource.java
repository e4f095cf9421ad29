/*
 * Returns new, empty signals on each call.
 */
package ads;

/** Stand-in for the ads SDK's primary signals source; it collects none, so gives the default (empty) signals. */
public class PrimarySignalsSource {
    public AdSignals getDefault() {
        return new AdSignals();
    }
}
