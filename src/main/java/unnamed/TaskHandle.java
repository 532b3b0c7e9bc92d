/*
 * Interface for a cancellable task that is also an ElementContext element, looked up through the
 * single Creator.key instance; it exposes start, cancel with a cause, activity state, child
 * attachment and completion callbacks.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface TaskHandle extends ElementContext.Element2 {

    void cancel(CancellationException cause);

    boolean isActive();

    kotlinx.coroutines.ChildHandle attach(kotlinx.coroutines.ChildJob child);

    DisposableHandle schedule(boolean inline, boolean successfullyStarted, CompletionCallback block);

    CancellationException getCancellation();

    boolean start();

    public static final class Creator implements ElementContext.Key2<TaskHandle> {
        public static final Creator key = new Creator();
    }
}
