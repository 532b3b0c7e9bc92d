package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Follows focus in the player panel: when focus moves into or out of the recent-channels row, the
 * HUD wrapper slides by half the row's height (PlayerPanelDialog.animateTranslation), and the
 * panel's auto-hide countdown restarts.
 */
public final class PanelFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final PlayerPanelDialog panel;
    public final View recents;
    public final View wrapper;

    public PanelFocusListener(PlayerPanelDialog panel, View recents, View wrapper) {
        this.panel = panel;
        this.recents = recents;
        this.wrapper = wrapper;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        this.panel.lastInteraction = System.currentTimeMillis() + TaskUtils.retryDelay;
        PlayerPanelDialog.animateTranslation(this.recents, this.wrapper, true);
    }
}
