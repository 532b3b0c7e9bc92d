package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the remote side of the ad SDK's ad request service
 * (com.google.android.gms.ads.internal.request.IAdRequestService), which is not rebuilt here: it
 * keeps the binder it is given and sends nothing; every call fails with a RemoteException, which
 * the callers treat as an unreachable service.
 */
public final class AdRequestServiceProxy extends RemoteProxy implements RemoteCallbackService {
    public AdRequestServiceProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    private RemoteException unavailable() {
        return new RemoteException("The ad request service is not available");
    }

    @Override
    public final void queryRequest(LaunchInfo launchInfo, NonagonStreamingResponseListener callback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public final void registerListenerByName(String name, NonagonStreamingResponseListener callback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public final void startRequest(LaunchInfo launchInfo, NonagonStreamingResponseListener callback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public final void stopRequest(LaunchInfo launchInfo, NonagonStreamingResponseListener callback) throws RemoteException {
        throw unavailable();
    }
}
