/*
 * Only stores the four providers it is given, null included, and calls none of them.
 */
package ads;

import com.google.android.gms.internal.ads.n2_2;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's (Dagger) component: the providers AdLoader builds on. */
public class AdsComponent {
    public final ValueProvider<RequestSignals> requestSignalsProvider;
    public final ValueProvider<RequestExecutor> requestExecutorProvider;
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<n2_2> backgroundProvider;

    public AdsComponent(ValueProvider<RequestSignals> requestSignalsProvider, ValueProvider<RequestExecutor> requestExecutorProvider,
            ValueProvider<Executor> executorProvider, ValueProvider<n2_2> backgroundProvider) {
        this.requestSignalsProvider = requestSignalsProvider;
        this.requestExecutorProvider = requestExecutorProvider;
        this.executorProvider = executorProvider;
        this.backgroundProvider = backgroundProvider;
    }
}
