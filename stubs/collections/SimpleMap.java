package collections;

import androidx.collection.SimpleArrayMap;

/** Stand-in under the name the graph code imports for androidx.collection's SimpleArrayMap (served). */
public class SimpleMap<K, V> extends SimpleArrayMap<K, V> {
}
