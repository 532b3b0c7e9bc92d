/*
 * Starts playback in the holder's player activity for a list item and channel. When the starter
 * was built with hideSurface, it first hides the activity's black overlay, and it labels the
 * playback with a category key and the channel key.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.view.View;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerPlaybackStarter implements TripleHandler {

    public final boolean hideSurface;
    public final PlaybackController holder;

    public PlayerPlaybackStarter(PlaybackController holder, boolean hideSurface) {
        this.hideSurface = hideSurface;
        this.holder      = holder;
    }

    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2) {
        final ListItem t2 = (ListItem) o;
        final Channel channel = (Channel) o1;
        final Category category = (Category) o2;
        // setVisibility(View.GONE) hides the black overlay view without keeping its space.
        if (this.hideSurface) {
            final View viewEffectBlack = this.holder.activity.viewEffectBlack;
            if (viewEffectBlack != null) {
                viewEffectBlack.setVisibility(View.GONE);
            }
        }
        final PlayerActivity activity = this.holder.activity;
        String category2;
        // The key comes from the explicit category if one is given, otherwise from the channel's
        // own category, and is null when neither exists.
        if (category != null) {
            category2 = category.key;
        } else {
            final Category category3 = channel.category;
            if (category3 != null) {
                category2 = category3.key;
            } else {
                category2 = null;
            }
        }
        // The Bread pairs the chosen category key, which may be null, with the channel key; the
        // handler then always returns the Unit instance.
        PlayerActivity.startPlaybackWithDefaults(activity, 1, t2, channel, new Bread(category2, channel.channelKey), 0, 0L, false, 112);
        return UnitObject.instance;
    }
}
