package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the attached component listeners of an event of the ad components; AppComponents detaches on shutdown. */
public final class ComponentDispatcher {
    private final CopyOnWriteArrayList<ComponentListener> listeners = new CopyOnWriteArrayList<>();

    public final void attach(ComponentListener listener) {
        listeners.addIfAbsent(listener);
    }

    public final void detach(ComponentListener listener) {
        listeners.remove(listener);
    }

    public final void dispatch() {
        for (ComponentListener listener : listeners) {
            listener.onComponentEvent();
        }
    }
}
