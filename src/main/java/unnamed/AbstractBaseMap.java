/*
 * Both constructors pass 0 to the BaseMap constructor, whatever initialCapacity is given.
 */
package unnamed;

public abstract class AbstractBaseMap<K, V> extends BaseMap<K, V> {
  public AbstractBaseMap() {
    super(0);
  }

  public AbstractBaseMap(int initialCapacity) {
    super(0);
  }
}
