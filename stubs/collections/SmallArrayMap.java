package collections;

import androidx.collection.ArrayMap;

/** Stand-in under the name ViewBindings imports for androidx.collection's ArrayMap (served). */
public class SmallArrayMap<K, V> extends ArrayMap<K, V> {
}
