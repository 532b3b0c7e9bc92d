/*
 * Decides whether a D-pad press is consumed for a PlaylistLoader panel, returning true to stop
 * default handling. Left goes to the host's onLeft callback, down is kept while results or a
 * search are pending, and other keys pass through.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class PlaylistItemKeyListener implements View.OnKeyListener {

    public final PlaylistLoader.LoadTask item;
    public final View focusedView;
    public final View nextView;
    public final PlaylistLoader host;

    public PlaylistItemKeyListener(PlaylistLoader.LoadTask item, View focusedView, View nextView, PlaylistLoader host) {
        this.item = item;
        this.focusedView = focusedView;
        this.nextView = nextView;
        this.host = host;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Held keys auto-repeat; only the first press acts, so onLeft runs at most once per press.
        if (event.getRepeatCount() > 0) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT: // 21
                // Left reaches the host only when focusedView is nextView itself; otherwise normal
                // focus movement handles it.
                if (this.focusedView != this.nextView) {
                    return false;
                }
                Action<Boolean> callback0 = this.host.onLeft;
                if (callback0 == null || !callback0.invoke().booleanValue()) {
                    return false;
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN: // 20
                PlaylistLoader.LoadTask task = this.item;
                // With no rows shown and no deferred search queued, down goes unconsumed.
                if (!task.isCached() && !task.isPending()) {
                    return false;
                }
                return true;
            default:
                return false;
        }
    }
}
