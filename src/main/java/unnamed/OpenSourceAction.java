package unnamed;

import android.app.Activity;

/**
 * The channel menu's programme entry for a channel with an archive (ChannelMenu, kind 2): it opens
 * the programme it was made with (the channel's guide item) in the player, as the programme
 * choices elsewhere do (PlayerLauncher.openWithCurrent).
 */
public final class OpenSourceAction implements Action<UnitObject> {
    public final Activity activity;
    public final Channel channel;
    public final ListItem item;
    public final int kind;

    public OpenSourceAction(Activity activity, Channel channel, ListItem item, int kind) {
        this.activity = activity;
        this.channel = channel;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        PlayerLauncher.openWithCurrent(activity, channel, item);
        return UnitObject.instance;
    }
}
