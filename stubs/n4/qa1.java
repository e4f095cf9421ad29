package n4;

import java.util.concurrent.Future;

/** Stand-in for the ads SDK's listenable future. */
public interface qa1<V> extends Future<V> {
}
