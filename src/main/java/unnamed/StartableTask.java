/*
 * Extends ListenerDispatcher over the given set, and on every onEvent notifies its listeners with
 * a newly built Closeables object.
 */
package unnamed;

import java.util.Set;

public final class StartableTask extends ListenerDispatcher implements Listener4 {
  public StartableTask(Set paramSet) {
    super(paramSet);
  }
  
  @Override
  public final void onEvent() {
    notifyListeners(new Closeables((byte)0, 19));
  }
}
