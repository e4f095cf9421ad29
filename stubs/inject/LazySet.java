// Stand-in for the Firebase components LazySet: a set filled with providers until it is first read,
// then with the providers' values. Only the two fields the app's TaskRunnable uses.
package inject;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import providers.Provider;

public class LazySet<T> {
    public volatile Set<Provider<T>> providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<T> values = null;
}
