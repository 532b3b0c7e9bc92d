/*
 * Attaches a completion listener to each future in a list, running it on DirectExecutor with a
 * fresh Compression(17) callback per future.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TaskBatch implements BatchAction {
  public final List items;

  public TaskBatch(List items) {
    this.items = items;
  }

  public TaskBatch(AppComponents components) {
    this.items = Collections.singletonList(FutureUtils.immediate(components));
  }

  @Override
  public final void runAll() {
    // Elements are cast only during iteration, so a non-ListenableFuture2 item throws
    // ClassCastException here.
    for (ListenableFuture2 future : (List<ListenableFuture2>) items) {
      Compression callback = new Compression(17);
      future.addListener(new ListenerRunnable(future, 0, callback), DirectExecutor.INSTANCE);
    }
  }
}
