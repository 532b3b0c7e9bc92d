/*
 * Turns media session transport commands into calls on whichever DlnaCast.activeSession is current
 * when the command arrives. If no session is active, each command does nothing.
 */
package studio.daldefen.ottnavigator.integration.cast;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaCallback extends MediaSessionCompat.Callback {

    @Override
    public final void onPause() {
        DlnaCast.Session session = DlnaCast.activeSession;
        if (session != null) session.pause();
    }

    @Override
    public final void onPlay() {
        DlnaCast.Session session = DlnaCast.activeSession;
        if (session != null) session.resume();
    }

    @Override
    public final void onStop() {
        DlnaCast.Session session = DlnaCast.activeSession;
        if (session != null) session.stop();
    }

    @Override
    public final void onCustomAction(String action, Bundle extras) {
        // Only the custom "stop" action is handled, the one refreshState adds to the playback
        // state. Any other custom action is ignored.
        if (action.equals("stop")) {
            DlnaCast.Session session = DlnaCast.activeSession;
            if (session != null) session.stop();
        }
    }

}
