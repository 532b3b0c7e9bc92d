package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

/**
 * Stand-in for Play services' internals: a Play services client as its service callbacks
 * (ClientCallbacks) see it: the connection info they store, and the served BaseGmsClient's
 * post-init handling and telemetry switch under the names they call.
 */
public abstract class ClientImpl extends GmsClientBase {
    public ConnectionInfo connectionInfo;

    public ClientImpl(int serviceId, BaseConnectionCallbacks connectionCallbacks, BaseOnConnectionFailedListener onConnectionFailedListener, Context context, Looper looper) {
        super(serviceId, connectionCallbacks, onConnectionFailedListener, context, looper);
    }

    public void onPostInitComplete(int resultCode, IBinder service, Bundle resultData, int startServiceId) {
        onPostInitHandler(resultCode, service, resultData, startServiceId);
    }

    public boolean isConnectionInfoRequired() {
        return usesClientTelemetry();
    }
}
