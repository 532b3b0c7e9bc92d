package unnamed;

import java.util.Set;

public final class SetBackedEventSink extends EventSinkBase implements EventSink {
    public SetBackedEventSink(Set listeners) {
        super(listeners);
    }

    @Override
    public final void onDataReceived(ResultPair pair) {
        this.post(new MultiRoleWrapper(10, pair));
    }

    @Override
    public final void onFrameReady(LaunchInfo info) {
        this.post(new ItemCallback(6, info));
    }
}
