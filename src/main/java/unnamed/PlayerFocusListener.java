/*
 * When a view it is attached to gains focus, resets the inactivity timers of the given
 * PlayerState's activity, passing true; losing focus does nothing.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerFocusListener implements View.OnFocusChangeListener {
    public final PlayerState host;

    public PlayerFocusListener(PlayerState playerState) {
        this.host = playerState;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            PlayerActivity playerActivity = host.activity;
            int defaultFlags = PlayerActivity.DEFAULT_FLAGS;
            playerActivity.resetInactivityTimers(true);
        }
    }
}
