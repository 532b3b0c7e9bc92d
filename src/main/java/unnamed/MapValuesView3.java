/*
 * Collection view over a map's values: reads go straight to the map, and removals act on the map's
 * entries. clear, the remove fallback and size cast the map to MultimapBase.MapView, so any other
 * map fails there with ClassCastException.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValuesView3<K, V> extends AbstractCollection<V> {
  public final Map map;

  public MapValuesView3(Map map) {
    this.map = map;
  }

  @Override
  public final void clear() {
    ((MultimapBase.MapView)map).clear();
  }

  @Override
  public final boolean contains(Object o) {
    return map.containsValue(o);
  }

  @Override
  public final boolean isEmpty() {
    return map.isEmpty();
  }

  @Override
  public final Iterator<V> iterator() {
    Iterator<Map.Entry<K, V>> unwrapped = map.entrySet().iterator();
    return new ValueIterator(unwrapped, 0);
  }

  @Override
  public final boolean remove(Object obj) {
    // AbstractCollection.remove goes through the iterator. If that iterator rejects removal, the
    // fallback scans the entries and removes only the key of the first entry whose value equals
    // obj.
    try {
      return super.remove(obj);
    } catch (UnsupportedOperationException e) {
      for (Map.Entry<K, V> entry : (Set<Map.Entry<K, V>>) map.entrySet()) {
        if (Objects2.equal(obj, entry.getValue())) {
          ((MultimapBase.MapView) map).remove(entry.getKey());
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public final boolean removeAll(Collection<?> c) {
    try {
      // Throws NullPointerException for a null collection before any work is done.
      c.getClass();
      return super.removeAll(c);
    } catch (UnsupportedOperationException e) {
      // Keys are gathered first and removed afterwards through keySet, so no entry is removed
      // while the entry set is being iterated.
      Set<K> toRemove = new HashSet<>();
      for (Map.Entry<K, V> entry : (Set<Map.Entry<K, V>>) map.entrySet()) {
        if (c.contains(entry.getValue())) {
          toRemove.add(entry.getKey());
        }
      }
      return map.keySet().removeAll(toRemove);
    }
  }

  @Override
  public final boolean retainAll(Collection<?> c) {
    try {
      c.getClass();
      return super.retainAll(c);
    } catch (UnsupportedOperationException e) {
      Set<K> toRetain = new HashSet<>();
      for (Map.Entry<K, V> entry : (Set<Map.Entry<K, V>>) map.entrySet()) {
        if (c.contains(entry.getValue())) {
          toRetain.add(entry.getKey());
        }
      }
      return map.keySet().retainAll(toRetain);
    }
  }

  @Override
  public final int size() {
    return ((MultimapBase.MapView) map).delegate.size();
  }
}
