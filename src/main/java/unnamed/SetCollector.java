/*
 * Listener set whose dispatch call is forwarded to every registered listener.
 */
package unnamed;

import java.util.Set;

public final class SetCollector extends ListenerDispatcher implements Dispatchable {
    @Override // unnamed.Dispatchable
    public final void dispatch() {
        // Each listener is cast to Dispatchable, so the set must hold only that type.
        notifyListeners(listener -> ((Dispatchable) listener).dispatch());
    }

    public SetCollector(Set set) {
        super(set);
    }
}
