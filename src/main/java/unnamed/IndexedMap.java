package unnamed;

public final class IndexedMap<K, V> extends AsMapBase<K, V> {
   /** The map that holds each key's collection of values (what asMap views). */
   public transient java.util.Map backingMap;

   /**
    * The field is transient, so the cached entry set view is not serialized.
    */
   public transient EntrySetView entrySet;
}
