package unnamed;

import java.util.Set;

public final class SetBackedEventSink extends ListenerDispatcher implements EventSink {
    public SetBackedEventSink(Set listeners) {
        super(listeners);
    }

    @Override
    public final void onDataReceived(ResultPair pair) {
        this.notifyListeners(listener -> ((Dispatcher2) listener).onEvent((EventBatch) (Object) pair));
    }

    @Override
    public final void onFrameReady(LaunchInfo info) {
        this.notifyListeners(new ItemCallback(6, info));
    }
}
