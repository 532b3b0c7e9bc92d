/*
 * Handles the vertical D-pad keys on the VOD focus overlay while the overlay is active. An up
 * press that is not a repeat calls the overlay's onDpadUp. A down press moves focus to the first
 * visible button of its action listener. Either key is consumed on press and release alike, and
 * the controller is told; other keys pass through.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.Iterator;

import studio.daldefen.ottnavigator.MainActivity2;
import studio.daldefen.ottnavigator.VodFocusOverlay;

public final class VodFocusKeyListener implements View.OnKeyListener {
    public final VodFocusOverlay activity;

    public VodFocusKeyListener(VodFocusOverlay vodActivity) {
        super();
        this.activity = vodActivity;
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean keyActionDown;
        View view;
        // An inactive overlay returns false so that the key reaches the other handlers.
        if (!this.activity.isActive()) {
            return false;
        }
        boolean z = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            z = true;
        }
        keyActionDown = z;
        // 19 is D-pad up, 20 is D-pad down
        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
            if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                return false;
            }
            if (keyActionDown) {
                // Move focus to the first visible view of the panel
                ActionListener actionListener = this.activity.actionListener;
                if (actionListener != null) {
                    Iterator it = ((Iterable) actionListener.buttons).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (((View) next).getVisibility() == View.VISIBLE) {
                                view = (View) next;
                                break;
                            }
                        } else {
                            // With no visible button, focus stays where it is.
                            view = null;
                            break;
                        }
                    }
                    if (view != null) {
                        view.requestFocus();
                    }
                }
            }
        } else if (keyActionDown && event.getRepeatCount() == 0) {
            // A repeat count of 0 keeps a held key from calling onDpadUp on every repeat.
            this.activity.onDpadUp();
        }
        MainActivity2 controller = this.activity.getController();
        if (controller != null) {
            controller.onKeyHandled();
        }
        // The release of up or down is consumed as well, so it never reaches other handlers.
        return true;
    }
}
