package unnamed;

import android.view.View;

/**
 * A touch handler of the player's screen: OverlayTouchListener hands each touch to its primary
 * handler while the playback HUD shows and to the overlay's handler otherwise.
 */
public interface PlayerTouchHandler extends View.OnTouchListener {
}
