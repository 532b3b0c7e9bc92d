/*
 * Value key over path, position and length; a null id becomes an empty path, and equality compares
 * all three fields.
 */
package unnamed;

/** A key made of a path and a range. */
public final class RangeKey {
  public final long position;
  public final long length;
  public final String path;

  public int cachedHashCode;

  public RangeKey(String id, long position, long length) {
    this.path = id == null ? "" : id;
    this.position = position;
    this.length = length;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || RangeKey.class != o.getClass()) {
      return false;
    }

    RangeKey other = (RangeKey) o;
    return position == other.position && length == other.length && path.equals(other.path);
  }

  @Override
  public int hashCode() {
    if (cachedHashCode == 0) {
      int result = 17;
      result = 31 * result + (int) position;
      result = 31 * result + (int) length;
      result = 31 * result + path.hashCode();

      cachedHashCode = result;
    }
    return cachedHashCode;
  }
}
