/*
 * Decodes incoming binder transactions by code. Codes 1 and 3 deliver post-init results to the
 * client of the ClientCallbacks subclass, code 2 is read and ignored with a log, and any other
 * code returns false. For codes 1 and 3 the client is cleared after delivery, so a repeat fails
 * the null check. Code 3 also stores connection info on the client and may update the shared
 * StatusCache status.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public abstract class RemoteServiceStub extends RemoteStub implements RemoteService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected RemoteServiceStub() {
        super(null);
    }

    public RemoteServiceStub(String str) {
        super(str);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i == 1) {
            int readInt = parcel.readInt();
            IBinder readStrongBinder = parcel.readStrongBinder();
            Bundle bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
            ParcelUtils.validateHeader(parcel);
            // this must be a ClientCallbacks subclass; otherwise the cast throws
            // ClassCastException.
            ClientCallbacks callbacks = (ClientCallbacks) this;
            Preconditions3.checkNotNull(callbacks.client, "onPostInitComplete can be called only once per call to getRemoteService");
            callbacks.client.onPostInitComplete(readInt, readStrongBinder, bundle, callbacks.callbackId);
            callbacks.client = null;
        } else if (i == 2) {
            parcel.readInt();
            Bundle bundle2 = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
            ParcelUtils.validateHeader(parcel);
            // The parcel is still read through to the header check before the callback is ignored.
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        } else if (i != 3) {
            // Unknown codes return false and leave the reply unwritten.
            return false;
        } else {
            int readInt2 = parcel.readInt();
            IBinder readStrongBinder2 = parcel.readStrongBinder();
            ConnectionInfo connectionInfo = ParcelUtils.readParcelable(parcel, ConnectionInfo.CREATOR);
            ParcelUtils.validateHeader(parcel);
            ClientCallbacks callbacks2 = (ClientCallbacks) this;
            ClientImpl client = callbacks2.client;
            Preconditions3.checkNotNull(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            Preconditions3.checkNotNull(connectionInfo);
            client.connectionInfo = connectionInfo;
            if (client.isConnectionInfoRequired()) {
                ConnectionFeatures connectionFeatures = connectionInfo.features;
                StatusCache instance = StatusCache.getInstance();
                RootTelemetryConfiguration status = null;
                if (connectionFeatures != null) {
                    status = connectionFeatures.status;
                }
                // The cache is shared, so the compare-and-set runs under its lock.
                synchronized (instance) {
                    // A null status resets the cache to DEFAULT_STATUS. Otherwise the incoming
                    // status wins only if the cache is empty or holds a lower priority: a cached 2
                    // is replaced by an incoming 5 but kept against an incoming 1.
                    if (status == null) {
                        RootTelemetryConfiguration status2 = StatusCache.DEFAULT_STATUS;
                        instance.status = status2;
                    } else {
                        RootTelemetryConfiguration status3 = instance.status;
                        if (status3 == null || status3.priority < status.priority) {
                            instance.status = status;
                        }
                    }
                }
            }
            // Code 3 delivers the extras from the connection info as the bundle for
            // onPostInitComplete.
            Bundle bundle3 = connectionInfo.extras;
            Preconditions3.checkNotNull(callbacks2.client, "onPostInitComplete can be called only once per call to getRemoteService");
            callbacks2.client.onPostInitComplete(readInt2, readStrongBinder2, bundle3, callbacks2.callbackId);
            callbacks2.client = null;
        }
        // Handled codes write a no-exception header to the reply before returning true.
        parcel2.writeNoException();
        return true;
    }
}
