/*
 * Abstract holder of a LinkedHashMap, which keeps entries in insertion order. The nested subclass
 * supplies one shared instance.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class OrderedRegistry {
  public final LinkedHashMap entries = new LinkedHashMap();

  public static final class OrderedRegistryImpl extends OrderedRegistry {
    public static final OrderedRegistryImpl INSTANCE = new OrderedRegistryImpl();
  }

  public interface Observer<T> {
  }
}
