/*
 * Keeps one process-wide hub, created by init from the application context; get returns it, or
 * throws until init has run. forDestination wraps a destination in a Factory, and that Factory's
 * getTransport returns a lambda that writes each event's payload class and priority to the log,
 * under the transport's name, destination and encoding.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The event transport of this app: each transport that it gives out records the events sent
 * through it in the device log, under the transport's name. Nothing leaves the machine.
 */
public final class TransportHub {
    private static final String TAG = "TransportHub";
    /**
     * Volatile so that get's unlocked read sees a hub that init has fully built under the lock.
     */
    private static volatile TransportHub instance;
    public final Context context;

    private TransportHub(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // The outer check skips the lock once the hub exists. The inner check makes sure that two
        // racing callers create only one hub. A later call with another context changes nothing.
        if (instance == null) {
            synchronized (TransportHub.class) {
                if (instance == null) {
                    instance = new TransportHub(context.getApplicationContext());
                }
            }
        }
    }

    public static TransportHub get() {
        TransportHub hub = instance;
        if (hub == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return hub;
    }

    public final Factory forDestination(TransportDestination destination) {
        return new Factory(destination);
    }

    public static final class Factory {
        public final TransportDestination destination;

        Factory(TransportDestination destination) {
            this.destination = destination;
        }

        public final Transport getTransport(String name, EncodingName encoding, gz transformer) {
            // A null name or encoding fails when the transport is made, not at its first event; a
            // null destination is only printed as "null".
            if (name == null || encoding == null) {
                throw new NullPointerException();
            }
            return event -> Log.i(TAG, name + " (" + destination + ", " + encoding.name + "): "
                    + event.payload.getClass().getSimpleName() + ", priority " + event.priority);
        }
    }
}
