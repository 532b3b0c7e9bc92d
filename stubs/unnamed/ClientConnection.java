package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play services API manager's connection of one API client (sign-in is not
 * rebuilt): it keeps the listeners registered through it, whether it waits for sign-in, and the
 * last failure or suspension it was told of; it reaches no service.
 */
public final class ClientConnection {
    public boolean awaitingSignIn;
    public final Map<Object, Object> registeredListeners = new HashMap<>();
    public ConnectionResult lastFailure;
    public int suspendCause = -1;

    public final void onConnectionFailed(ConnectionResult result) {
        this.awaitingSignIn = false;
        this.lastFailure = result;
    }

    /** A failed sign-in for this connection, reported as its connection failure. */
    public final void deliver(ConnectionResult result) {
        onConnectionFailed(result);
    }

    public final void onConnectionSuspended(int cause) {
        this.suspendCause = cause;
    }
}
