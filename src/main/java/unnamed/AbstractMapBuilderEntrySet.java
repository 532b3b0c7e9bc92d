package unnamed;

import java.util.Map;

public abstract class AbstractMapBuilderEntrySet<E extends Map.Entry<? extends K, ? extends V>, K, V> extends AbstractMutableSet<E> {
   @Override
   public final boolean contains(Object o) {
      // Anything that is not an entry, or has a missing key, is not contained. Values are compared
      // with Objects2.areEqual.
      if (!(o instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry) o;
         ParallelArrayMap map = ((ParallelArrayMapEntries) this).map;
         int index = map.findKey(entry.getKey());
         if (index < 0) {
            return false;
         } else {
            return Objects2.areEqual(map.values[index], entry.getValue());
         }
      }
   }

   @Override
   public final boolean remove(Object o) {
      if (!(o instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry) o;
         ParallelArrayMap map = ((ParallelArrayMapEntries) this).map;
         // map.checkIsMutable() runs before the lookup. The entry is removed only when both key and value
         // match.
         map.checkIsMutable();
         int index = map.findKey(entry.getKey());
         if (index >= 0) {
            Object value = map.values[index];
            if (Objects2.areEqual(value, entry.getValue())) {
               map.removeEntryAt(index);
               return true;
            }
         }

         return false;
      }
   }

   public AbstractMapBuilderEntrySet() {
      super(0);
   }
}
