package unnamed;

/** A stand-in for the ad SDK's internals: binds an event handler to its dependency (holds both). */
public final class EventBinding {
    public final EventHandler2 handler;
    public final Dependency dependency;

    public EventBinding(EventHandler2 handler, Dependency dependency) {
        this.handler = handler;
        this.dependency = dependency;
    }
}
