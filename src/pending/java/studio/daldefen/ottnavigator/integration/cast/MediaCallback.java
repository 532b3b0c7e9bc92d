package studio.daldefen.ottnavigator.integration.cast;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Passes media-session transport commands to the current cast session; a command is ignored when
 * no session exists.
 */
public final class MediaCallback extends MediaSessionCompat.a {

    @Override
    public final void n() {
        CastState.Session session = CastState.current;
        if (session != null) session.pause();
    }

    @Override
    public final void o() {
        CastState.Session session = CastState.current;
        if (session != null) session.resume();
    }

    @Override
    public final void b0() {
        CastState.Session session = CastState.current;
        if (session != null) session.stop();
    }

    @Override
    public final void k(String action, Bundle extras) {
        // Only the "stop" custom action is handled, the one refreshState publishes.
        if (action.equals("stop")) {
            CastState.Session session = CastState.current;
            if (session != null) session.stop();
        }
    }

}
