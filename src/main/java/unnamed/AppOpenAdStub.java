/*
 * Turns incoming binder calls for an app-open ad into calls on the concrete implementation. Each
 * branch reads its arguments from the data parcel in a fixed order and, where it takes arguments,
 * checks that nothing is left unread. It then acts on the implementation's fields or methods and
 * writes the no-exception header, followed by any return value, into the reply. Codes 2 and 5
 * return a value, 4 shows the ad, 6 sets a flag and 7 installs a paid-event listener.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Maps binder transaction codes 2 to 7 onto AppOpenAdImpl. Every branch casts this, so only that
 * subclass can serve calls. Any other code returns false.
 */
public abstract class AppOpenAdStub extends RemoteStub implements AppOpenAdInterface {

    /**
     * The descriptor is passed unchanged to RemoteStub.
     */
    public AppOpenAdStub(String descriptor) {
        super(descriptor);
    }

    /**
     * Code 5 calls this through the cast and writes whatever it returns into the reply.
     */
    public abstract ResponseInfo getVideoController();

    /**
     * Code 4 calls this with the unwrapped object wrapper and a content callback, which is null
     * when the caller sent no second binder.
     */
    public abstract void showAd(IObjectWrapper callback32, FullScreenCallback fullScreenCallback);

    @Override 
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        // Code 2 reads nothing from the data parcel. The exception header is written before the
        // value, as binder replies expect the header first.
        if (code == 2) {
            AppOpenAdImpl appOpenAd = (AppOpenAdImpl) this;
            reply.writeNoException();
            ParcelUtil.writeValue(reply, appOpenAd.adMetadata);
            return true;
        }
        if (code == 3) {
            // The callback binder may be null. The lookup result is not kept, so this branch only
            // consumes the argument and acknowledges the call.
            IBinder readStrongBinder = data.readStrongBinder();
            if (readStrongBinder != null) {
                readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
            }
            ParcelUtil.enforceNoRemainingData(data);
            reply.writeNoException();
            return true;
        }
        if (code == 4) {
            // The first binder is the object wrapper. The second, optional binder is the
            // full-screen content callback.
            IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            IBinder readStrongBinder2 = data.readStrongBinder();
            ContentCallbackInterface fullScreenContentProxy = null;
            if (readStrongBinder2 != null) {
                // If the binder belongs to this process, queryLocalInterface returns the callback
                // object itself and it is used directly. Otherwise a proxy wraps the remote binder
                // under the same descriptor.
                IInterface queryLocalInterface = readStrongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
                if (queryLocalInterface instanceof ContentCallbackInterface) {
                    fullScreenContentProxy = (ContentCallbackInterface) queryLocalInterface;
                } else {
                    fullScreenContentProxy = new FullScreenContentProxy(readStrongBinder2, "com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback", 1);
                }
            }
            // The parcel is checked before showAd runs.
            ParcelUtil.enforceNoRemainingData(data);
            AppOpenAdImpl appOpenAd2 = (AppOpenAdImpl) this;
            appOpenAd2.showAd(asInterface, fullScreenContentProxy);
            reply.writeNoException();
            return true;
        }
        if (code == 5) {
            AppOpenAdImpl appOpenAd3 = (AppOpenAdImpl) this;
            ResponseInfo videoController = appOpenAd3.getVideoController();
            reply.writeNoException();
            ParcelUtil.writeValue(reply, videoController);
            return true;
        }
        if (code == 6) {
            // Code 6 reads one boolean into isEnabled and returns nothing.
            boolean readBoolean = ParcelUtil.readBoolean(data);
            ParcelUtil.enforceNoRemainingData(data);
            ((AppOpenAdImpl) this).isEnabled = readBoolean;
            reply.writeNoException();
            return true;
        }
        if (code != 7) {
            return false;
        }
        RemoteCallback asInterface2 = PaidEventListenerStubBase.asInterface(data.readStrongBinder());
        ParcelUtil.enforceNoRemainingData(data);
        AppOpenAdImpl appOpenAd4 = (AppOpenAdImpl) this;
        // The main-thread check applies only to code 7 and runs after the argument has been read.
        Preconditions3.checkMainThread("setOnPaidEventListener must be called on the main UI thread.");
        AdEventHub eventHub = appOpenAd4.eventHub;
        // Without an event hub the listener is dropped, but the call still replies with no
        // exception.
        if (eventHub != null) {
            try {
                // A listener that reports itself disabled resets the paid-event tracker. A
                // RemoteException from this query is reported through AdLogger with 3, and the
                // listener is set anyway.
                if (!asInterface2.isEnabled()) {
                    appOpenAd4.paidEventTracker.reset();
                }
            } catch (RemoteException e) {
                AdLogger.report(3);
            }
            // The listener is stored in the hub whether or not the isEnabled query succeeded.
            eventHub.paidEventListener.set(asInterface2);
        }
        reply.writeNoException();
        return true;
    }
}
