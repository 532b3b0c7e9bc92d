package unnamed;

import android.app.Activity;

/**
 * The favourite option of a channel's menu (ChannelMenu, chosen by the channel's favourite status):
 * it adds the channel to the favourites (it is offered while the channel is not one), through
 * ChannelRepository.setFlag, which stores and saves the flag for the channel and the channels
 * grouped with it.
 */
public final class FeatureOpenAction implements Action<UnitObject> {
    public final Activity activity;
    public final Channel channel;

    public FeatureOpenAction(Activity activity, Channel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final UnitObject invoke() {
        ChannelRepository.setFlag(channel, true);
        return UnitObject.instance;
    }
}
