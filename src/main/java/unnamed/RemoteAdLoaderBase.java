package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's internals: the service side of a rewarded ad (IRewardedAd) with the
 * calls its implementations answer. No transaction is unpacked here, so nothing reaches them
 * across a binder; local callers call them directly.
 */
public abstract class RemoteAdLoaderBase extends RemoteStub {
    public RemoteAdLoaderBase() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
    }

    public abstract String getVersionString() throws RemoteException;

    public abstract boolean isLoaded() throws RemoteException;

    public abstract Bundle getResponseExtras() throws RemoteException;

    public abstract void setNativeAdInterface(NativeAdInterface nativeAdInterface) throws RemoteException;

    public abstract void setPlaybackService(IPlayerService iPlayerService) throws RemoteException;

    public abstract AdInfo getAdInfo() throws RemoteException;

    public abstract void setMuted(boolean muted) throws RemoteException;

    public abstract void loadAd(ServiceRequest request, LoadCallback callback) throws RemoteException;

    public abstract void setPublisherListener(PublisherListener publisherListener) throws RemoteException;

    public abstract void setNativeAdInterfaceEnabled(NativeAdInterface nativeAdInterface, boolean enabled) throws RemoteException;

    public abstract void setRemoteCallback(RemoteCallback remoteCallback) throws RemoteException;

    public abstract void loadAdWithCallback(ServiceRequest request, LoadCallback callback) throws RemoteException;

    public abstract void setAdListener(AdListener adListener) throws RemoteException;

    public abstract void setRewardListener(ParcelablePair rewardListener) throws RemoteException;

    public abstract ResponseInfo getResponseInfo() throws RemoteException;
}
