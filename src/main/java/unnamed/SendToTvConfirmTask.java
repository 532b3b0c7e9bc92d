/*
 * Shows a send-to-TV confirmation message when a DLNA cast session is starting, no message is
 * already pending and the session is still the active one. The pending flag is set before the
 * message is shown, so a repeat run does nothing until something clears the flag. Any exception is
 * logged rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;

public final class SendToTvConfirmTask implements Runnable {
    public final DlnaCast.Session target;

    public SendToTvConfirmTask(DlnaCast.Session target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            if (target.state == DlnaCast.State.Starting && !CastManager.pending) {
                if (Objects2.areEqual(DlnaCast.activeSession, target)) {
                    CastManager.pending = true;
                    WeakReference<CastManager.CastHost> hostRef = CastManager.hostRef;
                    Reference mediaActivityRef = CastManager.mediaActivityRef;
                    // The media activity is held by reference and may already be gone, in which
                    // case showMessage receives a null activity.
                    Activity activity = mediaActivityRef != null ? (Activity) mediaActivityRef.get() : null;
                    Context context = BaseApplication.instance;
                    String string = (context == null ? null : context).getString(R.string.send_to_tv_confirm);
                    CastManager.showMessage(activity, string, true);
                }
            }
        } catch (Exception e) {
            SynchronizedLazyImpl logger = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
