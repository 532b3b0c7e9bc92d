package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A stand-in for the ad SDK's internals: the service state its providers hand around (started flag,
 * session events, the signals-caching switch, the request snapshot) and the adapters' status
 * (StatusTracker). No ad service runs, so nothing is cached and the snapshot is empty.
 */
public class ServiceManager extends StatusTracker {
    public final AtomicReference<Boolean> started = new AtomicReference<>(Boolean.FALSE);
    public final EventBus eventBus = new EventBus();
    public boolean enabled;

    /** Holds the last session id published. */
    public static final class EventBus {
        public volatile String lastSessionId;

        public void publish(String sessionId) {
            this.lastSessionId = sessionId;
        }
    }

    /** The current service request; none without an ad service. */
    public ServiceRequest snapshot() throws RemoteException {
        return null;
    }
}
