package solver;

import androidx.core.util.Pools;

/**
 * Stand-in for the ConstraintLayout solver's and CoordinatorLayout's object pool (package-private
 * or renamed in the served libraries): androidx.core's SimplePool of maxSize. kind is not used.
 */
public class ObjectPool<T> extends Pools.SimplePool<T> {
    public ObjectPool(int maxSize, int kind) {
        super(maxSize);
    }
}
