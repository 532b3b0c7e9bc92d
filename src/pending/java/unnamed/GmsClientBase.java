package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class GmsClientBase extends RemoteServiceClient {
    public GmsClientBase(int i, RemoteServiceClient.ConnectionCallbacks connectionCallbacks, RemoteServiceClient.ConnectionFailedListener onConnectionFailedListener, Context context, Looper looper) {
        // Passes the context's supervisor and the shared ApiAvailability to the base client; i is
        // forwarded unchanged.
        super(context, looper, FieldOps.supervisorFor(context), ApiAvailability.INSTANCE, i, connectionCallbacks, onConnectionFailedListener, null);
    }
}
