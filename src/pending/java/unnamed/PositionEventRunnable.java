/*
 * Sends one event when run: it builds an event from the dispatcher's current manifest and
 * dispatches it with code 1026 and a Diagnostics that holds the track index and the position.
 */
package unnamed;

public final class PositionEventRunnable implements Runnable {
    public final Dispatcher source;
    public final long positionUs;
    public final int trackIndex;

    /**
     * The track index comes first, then the position, then the dispatcher.
     */
    public PositionEventRunnable(int n, long l, Dispatcher dispatcher) {
        this.source = dispatcher;
        this.positionUs = l;
        this.trackIndex = n;
    }

    @Override
    public final void run() {
        Dispatcher dispatcher = this.source;
        ListenerIds.Listener listener = dispatcher.listener;
        int level = BuildInfo.level;
        EventDispatcher eventDispatcher = listener.this$0.eventDispatcher;
        Tag.Event event = eventDispatcher.createEvent(eventDispatcher.state.manifest);
        eventDispatcher.dispatchEvent(event, 1026, new Diagnostics(this.trackIndex, this.positionUs, event));
    }
}
