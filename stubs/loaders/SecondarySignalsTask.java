package loaders;

import java.util.concurrent.Callable;

import ads.AdSignals;
import ads.SecondarySignalsSource;
import viewbinding.AdLoader;

/** Stand-in for the ads SDK's task reading the loader's secondary signals source. */
public class SecondarySignalsTask implements Callable<AdSignals> {
    public final AdLoader loader;

    public SecondarySignalsTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public AdSignals call() {
        return ((SecondarySignalsSource) loader.sixth).getDefault();
    }
}
