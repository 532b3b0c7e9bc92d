/*
 * Stands in for a remote ad loader when the full service is missing. Its getters return empty or
 * absent values, and its listener setters ignore their arguments. Both load methods log an error
 * saying Google Play services is missing or out of date. They then post a TaskRunnable, built from
 * code 10 and the caller's callback, to MainThread.handler, so that work runs later rather than
 * inside the load call.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Not-available stub for the lightweight ads variant.
 */
public final class LightweightAdsStub extends RemoteAdLoaderBase {

    @Override
    public final String getVersionString() throws RemoteException {
        return "";
    }

    @Override
    public final boolean isLoaded() throws RemoteException {
        // This always returns false because neither load method loads anything.
        return false;
    }

    @Override
    public final Bundle getResponseExtras() throws RemoteException {
        // It returns a new empty Bundle rather than null, so callers can read extras without a
        // null check.
        return new Bundle();
    }

    @Override
    public final void setNativeAdInterface(NativeAdInterface nativeAdInterface) throws RemoteException {}

    @Override
    public final void setPlaybackService(IPlayerService iPlayerService) throws RemoteException {}

    @Override
    public final AdInfo getAdInfo() {
        // Callers must handle null here, since this stub never holds an ad.
        return null;
    }

    @Override
    public final void setMuted(boolean muted) {}

    @Override
    public final void loadAd(ServiceRequest request, LoadCallback callback) throws RemoteException {
        AdsLogBase.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        MainThread.handler.post(new TaskRunnable(10, callback));
    }

    @Override
    public final void setPublisherListener(PublisherListener publisherListener) throws RemoteException {}

    @Override
    public final void setNativeAdInterfaceEnabled(NativeAdInterface nativeAdInterface, boolean enabled) {}

    @Override
    public final void setRemoteCallback(RemoteCallback remoteCallback) {}

    @Override
    public final void loadAdWithCallback(ServiceRequest request, LoadCallback callback) throws RemoteException {
        AdsLogBase.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        MainThread.handler.post(new TaskRunnable(10, callback));
    }

    @Override
    public final void setAdListener(AdListener adListener) throws RemoteException {}

    @Override
    public final void setRewardListener(ParcelablePair rewardListener) {}

    @Override
    public final ResponseInfo getResponseInfo() {
        return null;
    }
}
