package collections;

import androidx.collection.LongSparseArray;

/** Stand-in under the name ViewBindings imports for androidx.collection's LongSparseArray (served). */
public class LongKeyArray<E> extends LongSparseArray<E> {
    public LongKeyArray(int initialCapacity) {
        super(initialCapacity);
    }
}
