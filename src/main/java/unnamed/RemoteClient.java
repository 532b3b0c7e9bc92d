package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client that a PendingCall runs its request on: its request work runs under lock, and its
 * registered listeners and callbacks are walked before a call that notifies them.
 */
public class RemoteClient {
    public final Object lock = new Object();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();

    /** A listener registered on the client. */
    public interface Listener {
    }

    /** A callback registered on the client. */
    public interface Callback {
    }
}
