package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class GmsClientBase extends com.google.android.gms.common.internal.BaseGmsClient {
    public GmsClientBase(int i, BaseConnectionCallbacks connectionCallbacks, BaseOnConnectionFailedListener onConnectionFailedListener, Context context, Looper looper) {
        // Passes Play services' client supervisor and availability check to the base client; i is
        // forwarded unchanged.
        super(context, looper, com.google.android.gms.common.internal.GmsClientSupervisor.getInstance(context), com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance(), i, connectionCallbacks, onConnectionFailedListener, null);
    }
}
