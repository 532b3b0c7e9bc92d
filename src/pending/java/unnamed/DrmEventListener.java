/*
 * Forwards MediaDrm events to the event handler of the callback's owner as messages, with the
 * event code as what and the session id as obj.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final DrmSessionFactory.DrmEventCallback listener;

    /**
     * The MediaDrmWrapper argument is not kept.
     */
    public DrmEventListener(MediaDrmWrapper mediaDrmWrapper, DrmSessionFactory.DrmEventCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        Handler handler = this.listener.this$0.eventHandler;
        // The extra and data arguments are dropped, so only the event code and the session id
        // reach the handler.
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
