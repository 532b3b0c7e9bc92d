/*
 * Pool hooks for PendingState, each run under the element's own lock. sizeOf lowers pendingCount
 * by one and returns the new value, so 3 gives 2. collectInto keeps the first set it is given as
 * resultSet.
 */
package unnamed;

import java.util.Set;

public final class SetPoolAdapter extends SerialBase {

  public SetPoolAdapter(int max) {
    super(max);
  }

  @Override
  public final int sizeOf(PendingState element) {
    synchronized (element) {
      return --element.pendingCount;
    }
  }

  @Override
  public final void collectInto(PendingState element, Set binCollectionType) {
    synchronized (element) {
      if (element.resultSet == null) {
        element.resultSet = binCollectionType;
      }
    }
  }
}
