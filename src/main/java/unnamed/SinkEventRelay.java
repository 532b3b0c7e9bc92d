package unnamed;

/** Relays a sink event (1007) to its owner's player's analytics collector (DispatchRunnable9's default kind). */
public final class SinkEventRelay {
    public final RendererEventRelay.Owner owner;

    public SinkEventRelay(RendererEventRelay.Owner owner) {
        this.owner = owner;
    }
}
