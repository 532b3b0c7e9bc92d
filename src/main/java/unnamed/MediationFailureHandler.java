/*
 * Reports a failed mediation ad load. It logs the listener's class with the error's code, message
 * and domain, then passes the error to the playback callback three times in order: as a parcel, as
 * a code-and-message event, and as the code alone.
 */
package unnamed;

import android.os.RemoteException;

public final class MediationFailureHandler implements MediationListener {
    public final PlaybackCallback callback;
    public final Adapter owner;

    public MediationFailureHandler(Adapter adapter, PlaybackCallback cb) {
        this.callback = cb;
        this.owner = adapter;
    }

    @Override // unnamed.MediationListener
    public final void onAdLoadFailed(AdError error) {
        PlaybackCallback cb = this.callback;
        Adapter adapter = this.owner;
        try {
            AdsLogBase.warn(adapter.listener.getClass().getCanonicalName() + "failed to loaded mediation ad: ErrorCode = " + error.code + ". ErrorMessage = " + error.message + ". ErrorDomain = " + error.domain);
            cb.onQueue(error.toParcel());
            cb.onEvent(error.code, error.message);
            cb.onVolume(error.code);
        } catch (RemoteException e) {
            AdsLogBase.error("", e);
        }
    }
}
