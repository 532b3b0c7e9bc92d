/*
 * Passes the payload of each PlayerEvent to the EventSink given at construction; the rest of the
 * event is not forwarded.
 */
package unnamed;

public final class EventForwarder2 implements PlayerListener {
    public final EventSink sink;

    public EventForwarder2(EventSink eventSink) {
        this.sink = eventSink;
    }

    @Override
    public final void onEvent(PlayerEvent playerEvent) {
        this.sink.accept(playerEvent.payload);
    }
}
