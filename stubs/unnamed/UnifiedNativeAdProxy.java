/*
 * Every method of this proxy throws a RemoteException built by unavailable() and sends nothing
 * through the binder handed to its constructor, whereas a binder proxy for this interface would
 * send each call as a transaction to the other process.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

/**
 * Stand-in for the proxy of the ad SDK's unified native ad
 * (com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd) in another process, which is
 * not rebuilt here: it keeps the binder it is given and sends nothing; every call fails with a
 * RemoteException, which the callers treat as an unreachable ad.
 */
public final class UnifiedNativeAdProxy extends RemoteProxy implements AdInterface {
    public UnifiedNativeAdProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    private RemoteException unavailable() {
        return new RemoteException("The unified native ad is not available");
    }

    @Override
    public double getStarRating() throws RemoteException {
        throw unavailable();
    }

    @Override
    public AppSetIdService getIcon() throws RemoteException {
        throw unavailable();
    }

    @Override
    public VideoControlService getVideoController() throws RemoteException {
        throw unavailable();
    }

    @Override
    public AdChoices getAdChoices() throws RemoteException {
        throw unavailable();
    }

    @Override
    public String getHeadline() throws RemoteException {
        throw unavailable();
    }

    @Override
    public IObjectWrapper getWrappedClickView() throws RemoteException {
        throw unavailable();
    }

    @Override
    public IObjectWrapper getWrappedMediaView() throws RemoteException {
        throw unavailable();
    }

    @Override
    public String getBody() throws RemoteException {
        throw unavailable();
    }

    @Override
    public String getCallToAction() throws RemoteException {
        throw unavailable();
    }

    @Override
    public String getPrice() throws RemoteException {
        throw unavailable();
    }

    @Override
    public String getStore() throws RemoteException {
        throw unavailable();
    }

    @Override
    public String getAdvertiser() throws RemoteException {
        throw unavailable();
    }

    @Override
    public List getImages() throws RemoteException {
        throw unavailable();
    }

    @Override
    public List getMediaList() throws RemoteException {
        throw unavailable();
    }

    @Override
    public ResponseInfo getAdInfo() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void logImpression(Bundle bundle) throws RemoteException {
        throw unavailable();
    }
}
