/*
 * Sets the player's playback speed to the factor at index in PlaybackSpeeds.speedFactors, and does
 * nothing while the menu's player state holds no player.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** A speed row of the VOD menu: plays at that speed. */
public final class SpeedAction implements Action<UnitObject> {
    public final VodPlayMenu menu;
    public final int index;

    public SpeedAction(VodPlayMenu menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public UnitObject invoke() {
        PlayerControls2 player = this.menu.playerState.player;
        if (player != null) {
            // PlaybackParameters takes a float speed, so the factor is narrowed; index must lie
            // within speedFactors.
            player.setPlaybackParameters(new PlaybackParameters((float) PlaybackSpeeds.speedFactors[this.index]));
        }
        return UnitObject.instance;
    }
}
