package unnamed;

import androidx.collection.SimpleArrayMap;

/** The array-backed map that AbstractBaseMap builds on: androidx's SimpleArrayMap sized up front. */
public abstract class BaseMap<K, V> extends SimpleArrayMap<K, V> {
    public BaseMap(int capacity) {
        super(capacity);
    }
}
