package unnamed;

import android.app.Activity;

/**
 * The favourite option of a channel's menu (ChannelMenu, chosen by the channel's favourite status):
 * it removes the channel from the favourites (it is offered while the channel is a favourite),
 * through ChannelRepository.setFlag, which stores and saves the flag for the channel and the
 * channels grouped with it.
 */
public final class OpenChannelAction implements Action<UnitObject> {
    public final Activity activity;
    public final Channel channel;

    public OpenChannelAction(Activity activity, Channel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final UnitObject invoke() {
        ChannelRepository.setFlag(channel, false);
        return UnitObject.instance;
    }
}
