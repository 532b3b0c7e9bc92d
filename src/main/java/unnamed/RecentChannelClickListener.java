package unnamed;

import android.view.View;

/**
 * A click on a recent channel of the player's side menu (kind 0): the menu closes, as after a key
 * that closes it (DialogClickListener), and the channel plays, counted as the last channel
 * (SettingsHelper.applyChannel).
 */
public final class RecentChannelClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Channel channel;

    public RecentChannelClickListener(Object target, int kind, Channel channel) {
        this.target = target;
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        PlayerSideMenu menu = (PlayerSideMenu) this.target;
        if (menu.dialog != null) {
            menu.dialog.dismiss();
        }
        SettingsHelper.applyChannel(this.channel, menu.host);
    }
}
