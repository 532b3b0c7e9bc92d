/*
 * The base for low-level accessors, holding one shared instance of each of two concrete kinds: a
 * direct accessor and a fallback.
 */
package unnamed;

public abstract class MemoryAccessor {
  public static final DirectAccessor directAccessor = new DirectAccessor();

  public static final ListFieldMerger fallbackAccessor = new ListFieldMerger();

  public abstract void getByteAt(Object o, long l);

  public abstract void putLongAt(long l, Object o, Object o2);
}
