package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keys on the sports screen's sport-kind row (kind 1): down moves to the first section's cards.
 */
public final class ScreenCallback implements View.OnKeyListener {
    public final SportsScreen screen;
    public final int kind;

    public ScreenCallback(SportsScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
            return false;
        }
        return this.screen.focusSection(0);
    }
}
