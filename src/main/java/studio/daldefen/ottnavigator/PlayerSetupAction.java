/*
 * Action that reloads the VOD player: it builds a media source for the stored format hint,
 * prepares the player and sets it to play when ready, then returns the Unit object. Each step
 * re-reads the player field and is skipped if it is null.
 */
package studio.daldefen.ottnavigator;

import unnamed.Action;
import unnamed.PlayerControls2;
import unnamed.UnitObject;

public final class PlayerSetupAction implements Action {
    public final VodPlayer player;
    /**
     * Format hint, such as "ts", "hls" or "?" from the error handler, passed to buildMediaSource.
     */
    public final String errorType;

    public PlayerSetupAction(VodPlayer vodPlayer, String str) {
        this.player = vodPlayer;
        this.errorType = str;
    }

    @Override
    public final Object invoke() {
        VodPlayer vodPlayer = this.player;
        PlayerControls2 playerControls = vodPlayer.player;
        if (playerControls != null) {
            playerControls.setMediaSource(vodPlayer.buildMediaSource(this.errorType));
        }
        PlayerControls2 playerControls2 = vodPlayer.player;
        if (playerControls2 != null) {
            playerControls2.prepare();
        }
        PlayerControls2 playerControls3 = vodPlayer.player;
        if (playerControls3 != null) {
            playerControls3.setPlayWhenReady(true);
        }
        return UnitObject.instance;
    }
}
