/*
 * Reports a failed mediation ad load: it logs the error with the wrapped listener's class name,
 * then passes the error to the callback as a parcel, as code and message, and as the code alone,
 * in that order.
 */
package unnamed;

import android.os.RemoteException;

public final class MediationErrorForwarder implements MediationListener {
    public final PlaybackCallback listener;
    public final Adapter adapterHolder;

    public MediationErrorForwarder(Adapter wrapper, PlaybackCallback mediationAdLoadCallback) {
        this.listener = mediationAdLoadCallback;
        this.adapterHolder = wrapper;
    }

    @Override
    public final void onAdLoadFailed(AdError error) {
        PlaybackCallback listener = this.listener;

        try {
            String rawName = adapterHolder.listener.getClass().getCanonicalName();
            int code = error.code;
            String message = error.message;
            AdsLogBase.logError(rawName + ("failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + error.domain));

            listener.onQueue(error.toParcel());
            listener.onEvent(code, message);
            listener.onVolume(code);
        } catch (RemoteException rex) {
            String tag = "";
            AdsLogBase.logException(tag, rex);
        }
    }
}
