package unnamed;

public interface RequestHandler
extends androidx.lifecycle.LifecycleObserver {
    /**
     * Receives a lifecycle event together with its owner.
     */
    public void handleRequest(LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event event);
}
