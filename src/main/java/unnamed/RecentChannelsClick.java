package unnamed;

import android.view.View;

/**
 * The player panel's recent-channels button (kind 0): closes the panel and opens the recent
 * channels through the player's key handler.
 */
public final class RecentChannelsClick implements View.OnClickListener {
    public final int kind;
    public final PlayerPanelDialog panel;

    public RecentChannelsClick(int kind, PlayerPanelDialog panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        PlayerPanelDialog panel = this.panel;
        panel.dialog.dismiss();
        panel.activity.keyHandler.performAction(InputEvent2.RECENT_CHANNELS, null);
    }
}
