package unnamed;

import java.util.Arrays;

/** Collects alternating keys and values and builds a {@link PackedMap} from them. */
public final class MapBuilder {
  public MapBuilder(int capacity) {
    entries = new Object[capacity + capacity];
    size = 0;
  }

  /** Adds an entry, growing the entry array when it is full. */
  public void put(Object key, Object value) {
    int newSize = size + 1;
    if (newSize + newSize > entries.length) {
      int newCapacity =
          SerialBase.growCapacity(entries.length, newSize + newSize);
      entries = Arrays.copyOf(entries, newCapacity);
    }
    EntryChecks.checkEntry(key, value);
    entries[size+size] = key;
    entries[size+size+1] = value;
    size = newSize;
  }

  /** Builds the map, throwing the recorded failure if there is one before or after building. */
  public PackedMap build() {
    if (failure != null) {
      throw failure.toThrowable();
    }
    PackedMap result = PackedMap.fromEntries(size, entries, this);
    if (failure != null) {
      throw failure.toThrowable();
    }
    return result;
  }

  public Object[] entries;
  public int size;
  public BuildException failure;
}
