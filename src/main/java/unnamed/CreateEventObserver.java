/*
 * A one-shot lifecycle observer that waits for ON_CREATE, then removes itself and fires the
 * creation callback; any other event is reported through Logger2.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class CreateEventObserver implements RequestHandler {
    public final CreationCallback callback;

    public CreateEventObserver(CreationCallback continuation) {
        callback = continuation;
    }

    @Override
    public final void handleRequest(LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
            // Removal comes before the callback, so later lifecycle events cannot reach this
            // observer again.
            owner.getLifecycle().removeObserver(this);
            callback.onCreated();
            return;
        }

        Logger2.reportUnexpected(event, "Next event must be ON_CREATE, it was ");
    }
}
