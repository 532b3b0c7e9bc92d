/*
 * Sends its listeners at most one Log3 event. If notification throws, notified stays false and a
 * later call tries again.
 */
package unnamed;

import java.util.Set;

public final class OneShotNotifier extends ListenerDispatcher {
    public boolean notified;

    public OneShotNotifier(Set set) {
        super(set);
    }

    public final synchronized void notifyOnce() {
        if (!this.notified) {
            notifyListeners(new Log3());
            this.notified = true;
        }
    }
}
