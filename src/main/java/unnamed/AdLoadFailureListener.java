/*
 * Reports a failed mediation ad load: logs the adapter listener's class with the error's code,
 * message and domain, then calls the playback callback's onQueue with the error as a parcel,
 * onEvent with code and message, and onVolume with the code, in that order.
 */
package unnamed;

import android.os.RemoteException;

public final class AdLoadFailureListener implements MediationListener {
    public final PlaybackCallback listener;
    public final Adapter adapter;
    public AdLoadFailureListener(Adapter adapter, PlaybackCallback listener) {
        this.listener = listener;
        this.adapter = adapter;
    }
    @Override
    public final void onAdLoadFailed(AdError adError) {
        try {
            String s = this.adapter.listener.getClass().getCanonicalName();
            int code = adError.code;
            String message = adError.message;
            AdsLogBase.logError(s + "failed to loaded mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message
                    + ". ErrorDomain = " + adError.domain);
            this.listener.onQueue(adError.toParcel());
            this.listener.onEvent(code, message);
            this.listener.onVolume(code);
        } catch (RemoteException e) {
            AdsLogBase.logException("", e);
        }
    }
}
