/*
 * Sends each touch on a view to one of two listeners. The primary listener is used only while the
 * player activity's HUD time view is visible. The event is always reported as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import studio.daldefen.ottnavigator.VodPlayer;

public final class TouchRouter implements View.OnTouchListener {
    public final View.OnTouchListener primaryListener;
    public final View.OnTouchListener fallbackListener;
    public final VodPlayer appSettings;

    public TouchRouter(View.OnTouchListener primaryListener, View.OnTouchListener fallbackListener, VodPlayer appSettings) {
        this.primaryListener = primaryListener;
        this.fallbackListener = fallbackListener;
        this.appSettings = appSettings;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View.OnTouchListener handler = this.appSettings.activity.hudShowTime.isVisible() ? this.primaryListener : null;
        if (handler == null) {
            handler = this.fallbackListener;
        }
        // The chosen listener's own return value is ignored.
        handler.onTouch(view, event);
        // Returning true unconditionally means the view's own touch handling never receives these
        // events.
        return true;
    }
}
