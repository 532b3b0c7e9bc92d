package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keys on the seek bar of the player panel's HUD (kind 0): D-pad left and right seek backward and
 * forward through the player's key handler, with the repeat count of a held key, and any key
 * restarts the panel's auto-hide countdown.
 */
public final class SeekBarKeyListener implements View.OnKeyListener {
    public final int kind;
    public final PlayerPanelDialog panel;

    public SeekBarKeyListener(int kind, PlayerPanelDialog panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        PlayerPanelDialog panel = this.panel;
        panel.lastInteraction = System.currentTimeMillis() + TaskUtils.retryDelay;
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            panel.activity.keyHandler.seekByKey(event.getRepeatCount(), keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        return true;
    }
}
