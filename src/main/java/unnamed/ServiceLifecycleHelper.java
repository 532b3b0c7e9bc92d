package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** The lifecycle of a service (androidx's ServiceLifecycleDispatcher in its plainest form): the service's callbacks dispatch their events to it. */
public final class ServiceLifecycleHelper {
    public final LifecycleRegistry lifecycle;

    public ServiceLifecycleHelper(LifecycleOwner owner) {
        this.lifecycle = new LifecycleRegistry(owner);
    }

    public void dispatch(Lifecycle.Event event) {
        this.lifecycle.handleLifecycleEvent(event);
    }
}
