/*
 * Returns loader.fifth's default signals, and throws unless that field holds a
 * PrimarySignalsSource.
 */
package ads;

import java.util.concurrent.Callable;

import viewbinding.AdLoader;

/** Stand-in for the ads SDK's task reading the loader's primary signals source. */
public class PrimarySignalsTask implements Callable<AdSignals> {
    public final AdLoader loader;

    public PrimarySignalsTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public AdSignals call() {
        return ((PrimarySignalsSource) loader.fifth).getDefault();
    }
}
