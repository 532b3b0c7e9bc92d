/*
 * Decodes incoming binder transactions for a banner ad callback and hands them to the
 * BannerCallbackStub it is cast to. Code 1 carries a wrapped View stored as the owner's adView,
 * and code 2 an error string passed to notifyFailed with 0. Code 3 carries a ResponseInfoParcel
 * passed to onEvent, and code 4 a mediation interscroller ad binder stored on the owner; codes 1
 * and 4 then call notifyLoaded. Handled codes write an empty no-exception reply and return true;
 * any other code returns false with nothing written.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

public abstract class InterscrollerAdStub extends RemoteStub implements Listener {
    public InterscrollerAdStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        return false;
                    } else {
                        SessionService mediationAd;
                        IBinder binder = data.readStrongBinder();
                        // A null binder stores a null mediation ad.
                        if (binder == null) {
                            mediationAd = null;
                        } else {
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
                            // An in-process object implementing SessionService is used directly;
                            // any other binder is wrapped in a proxy.
                            if (local instanceof SessionService) {
                                mediationAd = (SessionService) local;
                            } else {
                                mediationAd = new MediationInterscrollerAdProxy(binder);
                            }
                        }

                        // Reading finishes before any state changes.
                        ParcelUtil.finishRead(data);
                        BannerCallbackStub stub = (BannerCallbackStub) this;
                        stub.owner.mediationAd = mediationAd;
                        ((DelegatingAdListener) stub.callback.target).notifyLoaded();
                    }
                } else {
                    ResponseInfoParcel info = (ResponseInfoParcel) ParcelUtil.readParcelable(data, ResponseInfoParcel.CREATOR);
                    ParcelUtil.finishRead(data);
                    ((BannerCallbackStub) this).onEvent(info);
                }
            } else {
                String message = data.readString();
                ParcelUtil.finishRead(data);
                ((DelegatingAdListener) ((BannerCallbackStub) this).callback.target).notifyFailed(0, message);
            }
        } else {
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            // Code 1 asserts the parcel holds nothing more instead of calling finishRead.
            ParcelUtils.assertNoMoreData(data);
            BannerCallbackStub stub = (BannerCallbackStub) this;
            View view = (View) ObjectWrapper.unwrap(wrapper);
            stub.owner.adView = view;
            ((DelegatingAdListener) stub.callback.target).notifyLoaded();
        }

        reply.writeNoException();
        return true;
    }
}
