/*
 * Forwards an ad network adapter's mediation load failure to a remote playback callback, after
 * logging the error code, message and domain.
 */
package unnamed;

import android.os.RemoteException;

public final class MediationCallbackAdapter implements MediationLoadListener {
    public final PlaybackCallback listener;
    public final AdNetworkAdapter adapter;

    public MediationCallbackAdapter(
        final PlaybackCallback listener,
        final AdNetworkAdapter adapter
    ) {
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public final void onLoadFailed(final MediationError adError) {
        final PlaybackCallback listener = this.listener;
        try {
            AdsLogBase.info(adapter.getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + adError.errorCode + ". ErrorMessage = " + adError.message + ". ErrorDomain = " + adError.domain);
            // The three listener calls run in order. A RemoteException from any of them skips the
            // rest and is only logged, so it does not reach the caller.
            listener.onQueue(adError.toParcel());
            listener.onEvent(adError.errorCode, adError.message);
            listener.onErrorCode(adError.errorCode);
        }
        catch (RemoteException ex) {
            AdsLogBase.error("", ex);
        }
    }
}
