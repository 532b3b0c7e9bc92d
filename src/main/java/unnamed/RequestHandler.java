/*
 * Lifecycle observer that is handed each lifecycle event along with the owner that produced it.
 */
package unnamed;

public interface RequestHandler
extends androidx.lifecycle.LifecycleObserver {
    public void handleRequest(androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event event);
}
