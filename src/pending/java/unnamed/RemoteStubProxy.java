package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteStubProxy extends RemoteProxy implements AdEventListener {
    public RemoteStubProxy(IBinder binder, String interfaceName, int transactionCode) {
        super(binder, interfaceName, transactionCode);
    }

    @Override // unnamed.AdEventListener
    public final void onAdClicked(Callback32 ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 13);
    }

    @Override // unnamed.AdEventListener
    public final void onAdCompleted(Callback32 ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 1);
    }

    @Override // unnamed.AdEventListener
    public final void onAdFailed(Callback32 ad, int i) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        newRequest.writeInt(i);
        transactVoid(newRequest, 9);
    }

    @Override // unnamed.AdEventListener
    public final void onAdImpression(Callback32 ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 4);
    }

    @Override // unnamed.AdEventListener
    public final void onAdLeftApp(Callback32 ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 3);
    }

    @Override // unnamed.AdEventListener
    public final void onAdOpened(Callback32 ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 5);
    }

    @Override // unnamed.AdEventListener
    public final void onAdRequested(Callback32 ad, AdRequest request) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        ParcelUtil.writeParcelable(newRequest, request);
        transactVoid(newRequest, 7);
    }

    @Override // unnamed.AdEventListener
    public final void onAdRewarded(Callback32 ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 6);
    }

    @Override // unnamed.AdEventListener
    public final void onAdSkipped(Callback32 ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 8);
    }

    @Override // unnamed.AdEventListener
    public final void onAdStarted(Callback32 ad) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeInterface(newRequest, ad);
        transactVoid(newRequest, 11);
    }
}
