/*
 * Option key that compares by type alone. equals is true for the same instance, false for anything
 * that is not a DefaultKey, and otherwise the result of comparing null with null five times.
 * hashCode hashes a fixed array, so every instance has the same hash.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultKey implements Api.ApiOptions {

  public static final DefaultKey EMPTY_KEY = new DefaultKey(0);

  public DefaultKey() {}

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof DefaultKey)) {
      return false;
    }

    return Objects2.equal(null, null)
        && Objects2.equal(null, null)
        && Objects2.equal(null, null)
        && Objects2.equal(null, null)
        && Objects2.equal(null, null);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {false, false, null, false, false, null, null, null, null});
  }

  public DefaultKey(int unused) {}
}
