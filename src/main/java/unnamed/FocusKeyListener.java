/*
 * Key listener that acts on a container's keys only outside touch mode. Back, menu, search and
 * system keys pass through unhandled; every other key is consumed, and a key press runs the
 * callback only while focusedView has focus.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.MainActivity;

public final class FocusKeyListener implements View.OnKeyListener {
    public final ViewGroup container;
    public final View focusedView;
    public final Action callback;

    public FocusKeyListener(ViewGroup viewGroup, View view, Action callback) {
        this.container = viewGroup;
        this.focusedView = view;
        this.callback = callback;
    }

    @Override
    public boolean onKey(View v, int n, KeyEvent event) {

        if (n == KeyEvent.KEYCODE_BACK || n == KeyEvent.KEYCODE_MENU || n == KeyEvent.KEYCODE_SEARCH) {
            return false;
        }

        if (event.isSystem()) {
            return false;
        }

        if (container.isInTouchMode()) {
            return false;
        }

        int action = event.getAction();

        if (action == KeyEvent.ACTION_DOWN && focusedView.isFocused()) {
            callback.invoke();
        }

        // The key is consumed even when the callback did not run, as with key-up events or presses
        // while focusedView lacks focus, so those keys get no default handling.
        return true;
    }
}
