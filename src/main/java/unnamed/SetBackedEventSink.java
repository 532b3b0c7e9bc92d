/*
 * Sends each ad result callback through notifyListeners to the set's listeners, each cast to
 * Dispatcher2: received data goes to onEvent and ready frames go to onRequest.
 */
package unnamed;

import java.util.Set;

public final class SetBackedEventSink extends ListenerDispatcher implements AdResultSink {
    public SetBackedEventSink(Set listeners) {
        super(listeners);
    }

    @Override
    public final void onDataReceived(ResultPair pair) {
        this.notifyListeners(listener -> ((Dispatcher2) listener).onEvent(pair));
    }

    @Override
    public final void onFrameReady(LaunchInfo info) {
        this.notifyListeners(listener -> ((Dispatcher2) listener).onRequest(info));
    }
}
