/*
 * Action that, when built with hide set, hides the player overlay's view and deactivates its video
 * player; with hide false it does nothing. Either way it returns the unit instance.
 */
package unnamed;

import android.view.View;

public final class HideViewAction implements Action {
    public final boolean hide;
    public final PlayerOverlay owner;

    public HideViewAction(boolean z, PlayerOverlay playerOverlay) {
        this.hide = z;
        this.owner = playerOverlay;
    }

    @Override
    public final Object invoke() {
        if (this.hide) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            PlayerOverlay playerOverlay = this.owner;
            View view = playerOverlay.host.videoView.overlay;
            if (view != null) {
                // Gone, so the overlay also stops taking up layout space.
                view.setVisibility(View.GONE);
            }
            // The player is deactivated even when the overlay view is null.
            ContentBinding videoPlayer = playerOverlay.host.videoView.videoPlayer;
            videoPlayer.setActive(false);
        }
        return UnitObject.instance;
    }
}
