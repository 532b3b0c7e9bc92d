/*
 * Binder stub that decodes native-ad view-holder transactions and runs them on the
 * NativeAdViewHolderDelegate it casts itself to. Code 1 binds a new ad, 2 unbinds the current ad,
 * and 3 sets the click-confirming view; other codes return false. Each handled code writes no
 * exception and returns true, even when it only logs a warning. Holder state changes happen while
 * synchronized on the delegate.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

public abstract class NativeAdViewHolderStub extends RemoteStub {
	public NativeAdViewHolderStub(String descriptor) {
		super(descriptor);
	}

	@Override
	public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
		NativeAdViewHolderDelegate adViewHolderNonagonDelegate;
		switch (code) {
			case 2: {
				// The cast needs the concrete subclass to be a NativeAdViewHolderDelegate, or it
				// throws ClassCastException.
				adViewHolderNonagonDelegate = (NativeAdViewHolderDelegate) this;
				synchronized (adViewHolderNonagonDelegate) {
					NativeAdCore currentAd = adViewHolderNonagonDelegate.nativeAd;
					if (currentAd != null) {
						// The ad unregisters this holder before the field is cleared. When no ad
						// is bound, nothing happens.
						currentAd.unregisterHolder(adViewHolderNonagonDelegate);
						adViewHolderNonagonDelegate.nativeAd = null;
					}
				}
				break;
			}
			case 3: {
				IObjectWrapper readBinderInterface = DispatchAdapter.readBinderInterface(data, data);
				adViewHolderNonagonDelegate = (NativeAdViewHolderDelegate) this;
				synchronized (adViewHolderNonagonDelegate) {
					// Without a bound ad, the wrapped view is ignored and the call still succeeds.
					if (adViewHolderNonagonDelegate.nativeAd != null) {
						Object unwrapped = ObjectWrapper.unwrap(readBinderInterface);
						if (!(unwrapped instanceof View)) {
							AdsLogBase.warn("Calling NativeAdViewHolderNonagonDelegate.setClickConfirmingView with wrong wrapped object");
							break;
						}
						NativeAdCore currentAd = adViewHolderNonagonDelegate.nativeAd;
						View view = (View) unwrapped;
						// The ad's lock is taken inside the holder's lock, so the order here is
						// holder, then ad.
						synchronized (currentAd) {
							currentAd.clickConfirmation.setView(view);
						}
					}
				}
				break;
			}
			case 1: {
				IObjectWrapper readBinderInterface = DispatchAdapter.readBinderInterface(data, data);
				adViewHolderNonagonDelegate = (NativeAdViewHolderDelegate) this;
				synchronized (adViewHolderNonagonDelegate) {
					Object unwrappedAd = ObjectWrapper.unwrap(readBinderInterface);
					if (!(unwrappedAd instanceof NativeAdCore)) {
						AdsLogBase.warn("Not an instance of InternalNativeAd. This is most likely a transient error");
					} else {
						NativeAdCore previousAd = adViewHolderNonagonDelegate.nativeAd;
						// The previous ad is unregistered before the new ad's feature check runs.
						if (previousAd != null) {
							previousAd.unregisterHolder(adViewHolderNonagonDelegate);
						}
						NativeAdCore newAd = (NativeAdCore) unwrappedAd;
						if (newAd.featureConfig.isEnabled()) {
							adViewHolderNonagonDelegate.nativeAd = newAd;
							newAd.registerHolder(adViewHolderNonagonDelegate);
							// The holder view is attached after registering, through the field
							// just set to the new ad.
							adViewHolderNonagonDelegate.nativeAd.attachHolderView(adViewHolderNonagonDelegate.getHolderView());
						} else {
							AdsLogBase.error("Your account must be enabled to use this feature. Talk to your account manager to request this feature for your account.");
						}
					}
				}
				break;
			}
			default:
				return false;
		}
		reply.writeNoException();
		return true;
	}
}
