package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.CastSessionManager;

/**
 * Shows the send-to-TV confirmation once for a session that is still starting.
 */
public final class SendToTvConfirmTask implements Runnable {
    public final CastSessionManager.Session target;

    public SendToTvConfirmTask(CastSessionManager.Session target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            // Skipped when the session has moved on or a message is already pending.
            if (target.state == CastSessionManager.State.Starting && !CastManager.pending) {
                List<CastSessionManager.SessionEntry> entries = CastSessionManager.entries;
                // Only the current session may show the message.
                if (Objects2.areEqual(CastSessionManager.current, target)) {
                    // Set before showing, so later runs see a pending message and return early.
                    CastManager.pending = true;
                    WeakReference<CastManager.CastHost> hostRef = CastManager.hostRef;
                    Reference mediaActivityRef = CastManager.mediaActivityRef;
                    // The activity is null when no reference exists or it has been cleared.
                    Activity activity = mediaActivityRef != null ? (Activity) mediaActivityRef.get() : null;
                    Context context = BaseApplication.instance;
                    String string = (context == null ? null : context).getString(R.string.send_to_tv_confirm);
                    CastManager.showMessage(activity, string, true);
                }
            }
        } catch (Exception e) {
            // Any failure is logged and not rethrown.
            LazyValue2 logger = TaskUtils.logger;
            TaskUtils.logError(e, null);
        }
    }
}
