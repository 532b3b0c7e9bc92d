package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A click on a channel's icon in the player (kind 0): that channel plays, as a recent channel of
 * the player's menus does (AppPanel's companion).
 */
public final class ChannelClickListener implements View.OnClickListener {
    public final Channel channel;
    public final int kind;
    public final Activity activity;

    public ChannelClickListener(Channel channel, int kind, Activity activity) {
        this.channel = channel;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppPanel.companion.open(this.activity, this.channel, true);
    }
}
