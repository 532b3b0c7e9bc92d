package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.rubensousa.dpadrecyclerview.OnKeyInterceptListener;

/**
 * Gives a D-pad list's keys to its DpadListController before the list moves its selection: the
 * controller's key listener first, then the edge handling that lets a key leave the list.
 */
public final class KeyInterceptListener implements OnKeyInterceptListener {
    public final DpadListController<?> controller;

    public KeyInterceptListener(DpadListController<?> controller) {
        this.controller = controller;
    }

    @Override
    public boolean onInterceptKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        DpadListController<?> controller = this.controller;
        View.OnKeyListener listener = controller.keyListener;
        if (listener != null && listener.onKey(controller.recyclerView, event.getKeyCode(), event)) {
            return true;
        }
        return controller.handleEdgeKey(controller.getFocusedPosition(), event);
    }
}
