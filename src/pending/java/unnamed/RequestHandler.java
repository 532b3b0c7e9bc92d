package unnamed;

public interface RequestHandler
extends RequestObserver {
    /**
     * Receives a lifecycle event together with its owner.
     */
    public void handleRequest(LifecycleOwner lifecycleOwner, Lifecycle2.Event event);
}
