/*
 * Entry of a SortedEntryMap that sorts by key, while equality and hashing follow the Map.Entry
 * contract. As a result, it equals any Map.Entry with an equal key and value.
 */
package unnamed;

import java.util.Map;

public final class KeyValueEntry implements Map.Entry, Comparable {
   public final SortedEntryMap owner;
   public final Comparable key;
   public Object value;

   public KeyValueEntry(SortedEntryMap owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public final int compareTo(Object o) {
      KeyValueEntry entry = (KeyValueEntry) o;
      // The other object must be a KeyValueEntry and this key must not be null; otherwise a
      // ClassCastException or NullPointerException is thrown.
      return this.key.compareTo(entry.key);
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj != this) {
         if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object entryKey = entry.getKey();
            if (this.key == null ?
                  entryKey == null : this.key.equals(entryKey)) {
               Object entryValue = entry.getValue();
               if (this.value == null ? entryValue == null : this.value.equals(entryValue))
                  return true;
            }
         }
         return false;
      } else
         return true;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      int keyHash = this.key == null ? 0 : this.key.hashCode();
      int valueHash = this.value == null ? 0 : this.value.hashCode();
      // The key hash XOR the value hash, with null as 0, as Map.Entry requires. For example, key
      // "a" with a null value gives 97.
      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object value) {
      int modCount = SortedEntryMap.modCount;
      // checkMutable runs before the value changes, so if it throws, the old value stays.
      this.owner.checkMutable();
      Object old = this.value;
      this.value = value;
      return old;
   }

   @Override
   public final String toString() {
      String keyString = String.valueOf(key);
      String valueString = String.valueOf(value);
      // The builder is sized for key, "=" and value, giving "key=value".
      StringBuilder builder = new StringBuilder(keyString.length() + 1 + valueString.length());
      return builder.append(keyString).append("=").append(valueString).toString();
   }
}
