package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.view.View;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The guide's channel choice in the player (GuideDialog's onChannelSelected): plays the channel
 * live in the player, under the chosen group; the twin of PlayerPlaybackStarter, which plays a
 * chosen programme. With hideSurface, the black overlay view is hidden first.
 */
public final class GuideDialogCallback implements KtFunction2<Channel, Category, UnitObject> {
    public final PlaybackController holder;
    public final boolean hideSurface;

    public GuideDialogCallback(PlaybackController holder, boolean hideSurface) {
        this.holder = holder;
        this.hideSurface = hideSurface;
    }

    @Override
    public final UnitObject invoke(Channel channel, Category category) {
        if (this.hideSurface) {
            View viewEffectBlack = this.holder.activity.viewEffectBlack;
            if (viewEffectBlack != null) {
                viewEffectBlack.setVisibility(View.GONE);
            }
        }
        Category group = category != null ? category : channel.category;
        PlayerActivity.startPlaybackWithDefaults(this.holder.activity, 0, null, channel,
                new Bread(group != null ? group.key : null, channel.channelKey), 0, 0L, false, 112);
        return UnitObject.instance;
    }
}
