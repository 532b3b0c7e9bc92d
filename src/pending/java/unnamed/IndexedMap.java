package unnamed;

public final class IndexedMap<K, V> extends AsMapBase<K, V> {
   /**
    * The field is transient, so the cached entry set view is not serialized.
    */
   public transient EntrySetView entrySet;
}
