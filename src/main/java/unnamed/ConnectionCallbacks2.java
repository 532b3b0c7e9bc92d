package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * The shared part of the tasks that ask the remote ad service through its Play services client
 * (RemoteSignalsTask, RemoteAdRequestClient): the client, the request, the future its answer
 * settles and the flags that keep a second request or connection callback from running twice.
 * A connection that fails or is suspended fails the future with code 1, so callers fall back to
 * the local instance.
 */
public abstract class ConnectionCallbacks2 implements BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
    public final SettableResult future = new SettableResult();
    public final Object lock = new Object();
    public boolean connected;
    public boolean requested;
    public LaunchInfo request;
    public AdRequestServiceClient client;

    @Override
    public void onConnectionSuspended(int cause) {
        AdsLogBase.log("Cannot connect to remote service, fallback to local instance.");
        future.fail(new IntBackedHolder2(1));
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        AdsLogBase.log("Cannot connect to remote service, fallback to local instance.");
        future.fail(new IntBackedHolder2(1));
    }

    @Override
    public abstract void onConnected(Bundle bundle);

    /** Lets go of the service once the answer is in (or the task gives up). */
    public void disconnect() {
        synchronized (lock) {
            if (client != null && (client.isConnected() || client.isConnecting())) {
                client.disconnect();
            }
        }
    }
}
