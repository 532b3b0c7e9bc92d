/*
 * Passes every EventSource payload unchanged to the wrapped EventSink and does nothing else.
 */
package unnamed;

public final class ForwardingListener3 implements EventSource.Listener
{
    public final EventSink delegate;

    public ForwardingListener3(EventSink delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final void handle(EventPayload payload)
    {
        delegate.handle(payload);
    }
}
