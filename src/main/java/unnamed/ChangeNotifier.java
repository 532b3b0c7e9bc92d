package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners that the data it stands for has changed. */
public final class ChangeNotifier {
    private final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(Runnable listener) {
        listeners.addIfAbsent(listener);
    }

    public final void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /** Runs every listener, in the order they were added. */
    public final void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
