package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the remote side of the ad SDK's bidding adapter
 * (com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter), which is not rebuilt here:
 * it keeps the binder it is given and sends nothing; every call fails with a RemoteException, which
 * the callers treat as an unreachable adapter.
 */
public final class RtbAdapterStub extends RemoteProxy implements RtbAdapter {
    public RtbAdapterStub(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    private RemoteException unavailable() {
        return new RemoteException("The bidding adapter is not available");
    }

    @Override
    public void setRequestUrl(String requestUrl) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void loadNativeAd(String adSlotId, String bidResponse, ServiceRequest request, NativeAdInterface context,
            IInterface callback, PlaybackCallback listener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void loadNativeAdWithOptions(String adSlotId, String bidResponse, ServiceRequest request,
            NativeAdInterface context, IInterface callback, PlaybackCallback listener, NativeAdOptionsParcel options)
            throws RemoteException {
        throw unavailable();
    }

    @Override
    public boolean showInterstitial(NativeAdInterface context) throws RemoteException {
        throw unavailable();
    }

    @Override
    public boolean showRewarded(NativeAdInterface context) throws RemoteException {
        throw unavailable();
    }

    @Override
    public boolean showAppOpen(NativeAdInterface context) throws RemoteException {
        throw unavailable();
    }
}
