/*
 * Presents a map's values as a collection and delegates lookups to the map. When the inherited
 * iterator-based removal throws UnsupportedOperationException, it falls back to removing by key
 * through the map or its key set.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A collection view of the values of a map.
 */
public final class MapValuesView2 extends AbstractCollection {
  public final Map map;

  public MapValuesView2(Map map) {
    this.map = map;
  }

  /**
   * clear and size cast map to DelegatingMap, so any other Map throws ClassCastException
   * there.
   */
  @Override
  public final void clear() {
    ((MultimapBase.MapView) map).clear();
  }

  @Override
  public final boolean contains(Object o) {
    return map.containsValue(o);
  }

  @Override
  public final Iterator iterator() {
    return new ValueIterator(map.entrySet().iterator(), 1);
  }

  @Override
  public final boolean remove(Object o) {
    try {
      return super.remove(o);
    } catch (UnsupportedOperationException e) {
      // The fallback removes only the first entry whose value equals o, through MapView.remove on
      // its key.
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        if (UriCryptoHelper.areEqual(o, entry.getValue())) {
          ((MultimapBase.MapView) map).remove(entry.getKey());
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public final boolean removeAll(Collection c) {
    try {
      // A null c throws NullPointerException before any entry is touched.
      if (c == null) {
        throw new NullPointerException();
      }
      return super.removeAll(c);
    } catch (UnsupportedOperationException e) {
      // Keys are gathered first and removed afterwards through the key set, so the entry set is
      // not changed while it is iterated.
      Set toRemove = new HashSet();
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        if (c.contains(entry.getValue())) {
          toRemove.add(entry.getKey());
        }
      }
      return map.keySet().removeAll(toRemove);
    }
  }

  @Override
  public final boolean retainAll(Collection c) {
    try {
      if (c == null) {
        throw new NullPointerException();
      }
      return super.retainAll(c);
    } catch (UnsupportedOperationException e) {
      Set toRetain = new HashSet();
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        if (c.contains(entry.getValue())) {
          toRetain.add(entry.getKey());
        }
      }
      // Keeps only the keys whose values appear in c; the result tells whether the key set
      // changed.
      return map.keySet().retainAll(toRetain);
    }
  }

  @Override
  public final int size() {
    // Reads the size of the MapView's delegate, so the map must be a MapView or the cast throws.
    return ((MultimapBase.MapView) map).delegate.size();
  }

  @Override
  public final boolean isEmpty() {
    return map.isEmpty();
  }
}
