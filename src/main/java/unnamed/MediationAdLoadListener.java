/*
 * Reports a failed mediation ad load. It logs the error with the adapter listener's class name,
 * then forwards it to the PlaybackCallback three ways: as a parcel, as a code and message, and as
 * a code alone.
 */
package unnamed;

import android.os.RemoteException;

public final class MediationAdLoadListener implements MediationListener {

    public final PlaybackCallback callback;
    public final Adapter mediationAdapter;

    public MediationAdLoadListener(final Adapter mediationAdapter, final PlaybackCallback callback) {
        this.callback = callback;
        this.mediationAdapter = mediationAdapter;
    }

    @Override
    public final void onAdLoadFailed(final AdError adError) {
        PlaybackCallback callback = this.callback;
        // A RemoteException from any callback skips the remaining calls and is only logged.
        try {
            Adapter mediationAdapter = this.mediationAdapter;
            Object adapter = mediationAdapter.listener;
            String canonicalName = adapter.getClass().getCanonicalName();
            int code = adError.code;
            String message = adError.message;
            AdsLogBase.info(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message
                    + ". ErrorDomain = " + adError.domain);
            callback.onQueue(adError.toParcel());
            callback.onEvent(code, message);
            callback.onVolume(code);
        } catch (RemoteException e) {
            AdsLogBase.error("", e);
        }
    }
}
