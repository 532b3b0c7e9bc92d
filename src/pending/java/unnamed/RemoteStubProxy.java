/*
 * A client-side Binder proxy that turns each AdEventListener callback into a transaction on the
 * remote object. Each method takes a parcel from newRequest, writes the ad wrapper first and any
 * extra argument after it, and sends the parcel with a fixed code. The codes are 1 completed, 3
 * left app, 4 impression, 5 opened, 6 rewarded, 7 requested, 8 skipped, 9 failed, 11 started and
 * 13 clicked. The receiving side must map the same codes and read the arguments in the same order.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteStubProxy extends RemoteProxy implements AdEventListener {
    public RemoteStubProxy(IBinder binder, String interfaceName, int transactionCode) {
        super(binder, interfaceName, transactionCode);
    }

    /**
     * Sends only the ad wrapper, as every callback does except onAdFailed and onAdRequested.
     */
    @Override // unnamed.AdEventListener
    public final void onAdClicked(IObjectWrapper ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 13);
    }

    @Override // unnamed.AdEventListener
    public final void onAdCompleted(IObjectWrapper ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 1);
    }

    /**
     * The error int follows the wrapper, so the receiver must read it second.
     */
    @Override // unnamed.AdEventListener
    public final void onAdFailed(IObjectWrapper ad, int i) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        newRequest.writeInt(i);
        transactVoid(newRequest, 9);
    }

    @Override // unnamed.AdEventListener
    public final void onAdImpression(IObjectWrapper ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 4);
    }

    @Override // unnamed.AdEventListener
    public final void onAdLeftApp(IObjectWrapper ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 3);
    }

    @Override // unnamed.AdEventListener
    public final void onAdOpened(IObjectWrapper ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 5);
    }

    /**
     * The reward item is written with ParcelUtil.writeParcelable after the wrapper, and the
     * receiver must read it in that order.
     */
    @Override // unnamed.AdEventListener
    public final void onAdRequested(IObjectWrapper ad, RewardItemParcel request) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        ParcelUtil.writeParcelable(newRequest, request);
        transactVoid(newRequest, 7);
    }

    @Override // unnamed.AdEventListener
    public final void onAdRewarded(IObjectWrapper ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 6);
    }

    @Override // unnamed.AdEventListener
    public final void onAdSkipped(IObjectWrapper ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 8);
    }

    @Override // unnamed.AdEventListener
    public final void onAdStarted(IObjectWrapper ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 11);
    }
}
