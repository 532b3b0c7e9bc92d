/*
 * Forwards events to a listener that is held only weakly, so the listener can be
 * garbage-collected. Once it has been, the next event unregisters this wrapper from the registry
 * under its key instead of forwarding.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakListener implements EventHandler2 {
    public final RequestContext2 registry;
    public final WeakReference<Object> listenerRef;
    public final String key;
    public final EventHandler2 fallback;


    public WeakListener(RequestContext2 registry, WeakReference listenerRef, String key, EventHandler2 fallback) {

        this.registry = registry;
        this.listenerRef = listenerRef;
        this.key = key;
        this.fallback = fallback;
    }


    @Override
    public final void handle(Object obj, Map map) {
        Object listener = this.listenerRef.get();

        if (listener == null) {
            this.registry.unregister(this.key, this);
        } else {

            // The live listener takes the place of the incoming source object as the first
            // argument.
            this.fallback.handle(listener, map);
        }
    }
}
