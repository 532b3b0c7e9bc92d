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
    /** Whether the remote service is bound; RemoteSession2.flush sends nothing until it is. */
    public volatile boolean connected;
    /** The bound remote service that RemoteSession2.flush hands its record to. */
    public volatile Service service;

    /**
     * The remote logging service of the ad SDK (a stand-in: nothing in the app binds one): a
     * record's payload, sequence number and mode, then send and close.
     */
    public interface Service {
        void setPayload(byte[] payload) throws android.os.RemoteException;

        void setSequence(int sequence) throws android.os.RemoteException;

        void setMode(int mode) throws android.os.RemoteException;

        void send() throws android.os.RemoteException;

        void close() throws android.os.RemoteException;
    }

    /** A listener registered on the client. */
    public interface Listener {
    }

    /** A callback registered on the client. */
    public interface Callback {
    }
}
