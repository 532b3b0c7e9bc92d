/*
 * Handles key-down events for the live browser. The search key opens search and consumes the
 * event. An up or down D-pad press only sets verticalKeyPressed in the shared KeyState and leaves
 * the event unconsumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class LiveBrowserKeyListener implements View.OnKeyListener {
    public final LiveBrowser.KeyState keyState;
    public final LiveBrowser browser;

    public LiveBrowserKeyListener(LiveBrowser.KeyState keyState, LiveBrowser liveBrowser) {
        this.keyState = keyState;
        this.browser = liveBrowser;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i2, KeyEvent keyEvent) {
        LiveBrowser.KeyState keyState = this.keyState;
        LiveBrowser liveBrowser = this.browser;
        // Any action other than ACTION_DOWN, such as key-up, passes through untouched.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (i2 != KeyEvent.KEYCODE_DPAD_UP && i2 != KeyEvent.KEYCODE_DPAD_DOWN) {
            if (i2 != KeyEvent.KEYCODE_SEARCH) {
                return false;
            }
            LiveBrowser.openSearch(liveBrowser);
            return true;
        }
        keyState.verticalKeyPressed = true;
        // Returning false lets the D-pad event continue to the view's normal handling after the
        // flag is recorded.
        return false;
    }
}
