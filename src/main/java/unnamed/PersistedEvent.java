package unnamed;

/** An event after the store saved it: its row id, the context it was stored under, and the event. */
public abstract class PersistedEvent {
    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract EventInternal getEvent();
}
