package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * Base for containers backed by an instance of {@code Map<K, C>}, where each key of the inner map
 * is associated with its own collection of values.
 */
public abstract class CollectionMap extends AbstractMapView implements Serializable {
  /** Counter to record the number of elements in this container. */
  public transient int size;

  /** Instance of inner map, backing elements collection. */
  public final transient Map map;

  /**
   * Creates a new CollectionMap instance backed by the given {@code map} instance.
   *
   * @param map instance of inner map, backing elements collection; must be empty.
   */
  public CollectionMap(Map map) {
    super(0);
    Checks.checkArgument(map.isEmpty());
    this.map = map;
  }

  @SuppressWarnings("unchecked")
  public final void clear() {
    final Map map = this.map;
    for (Object obj : map.values()) {
      Collection c = (Collection) obj;
      c.clear();
    }
    map.clear();
    this.size = 0;
  }
}
