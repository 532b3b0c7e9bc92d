package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The live player's timed prompt: the callbacks it hands out act on its player activity (keep
 * watching restarts the inactivity timers, running out reports and closes the player, a chosen
 * channel starts there, a programme change shows the HUD).
 */
public final class PlayerTimerTask {
    public final PlayerActivity activity;

    public PlayerTimerTask(PlayerActivity activity) {
        this.activity = activity;
    }
}
