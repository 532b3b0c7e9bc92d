package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

/**
 * The player's channel-number entry started by an action with a first number (PlayerKeyHandler,
 * case 58): the same number overlay a digit key opens, over the playback's channel source (its
 * breadcrumb's category, else the channel's own), choosing through the player's key handler.
 */
public final class ChannelNumberEntry {
    public final int number;
    public final PlaybackController playback;

    public ChannelNumberEntry(int number, PlaybackController playback) {
        this.number = number;
        this.playback = playback;
    }

    public void show() {
        Bread breadcrumb = playback.breadcrumb;
        Category channelSource;
        if (breadcrumb == null || (channelSource = breadcrumb.resolveSource()) == null) {
            channelSource = playback.channel.category;
        }
        new ChannelNumberOverlay(playback.activity, channelSource, number,
                new ChannelNumberAction(channelSource, 1, playback.activity.keyHandler));
    }
}
