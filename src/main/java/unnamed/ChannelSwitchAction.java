package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.app.Activity;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The player's classic channel-list popup, used by PlayerKeyHandler when the side panel is off: it
 * hands on to ChannelPickerDialog, and a channel picked there plays in this playback. mode tells
 * what the popup opens on: 0 the channels of the playing category (CHANNEL_LIST), 1 the given
 * category (PRIMARY_LIST, SECONDARY_LIST, ARCHIVE), or with none the categories themselves with the
 * playing one focused (CATEGORY_LIST), 5 the given channel itself (GUIDE). The playing channel is
 * focused unless a channel is given. An ended show picked there plays from the archive. defaults is
 * the callers' mask of left-out arguments: every caller passes null for those, so the values are
 * taken as passed.
 */
public final class ChannelSwitchAction implements KtFunction2<Category, Channel, UnitObject>, TripleHandler<Category, Channel, ListItem, UnitObject> {
    public final PlaybackController playback;
    public final int mode;
    public final Category category;
    public final Channel channel;

    public ChannelSwitchAction(PlaybackController playback, int mode, Category category, Channel channel, int defaults) {
        this.playback = playback;
        this.mode = mode;
        this.category = category;
        this.channel = channel;
    }

    /** The category that is playing: the breadcrumb's, else the channel's own. */
    private Category playingCategory() {
        Bread breadcrumb = playback.breadcrumb;
        Category playing = breadcrumb != null ? breadcrumb.resolveSource() : null;
        if (playing == null && playback.channel != null) {
            playing = playback.channel.category;
        }
        return playing;
    }

    public final void run(Activity activity) {
        Category source;
        Channel item = null;
        Comparable focus;
        if (mode == 0) {
            source = playingCategory();
            focus = playback.channel;
        } else if (mode == 5) {
            item = channel != null ? channel : playback.channel;
            source = item != null ? item.category : playingCategory();
            focus = item;
        } else if (category != null) {
            source = category;
            focus = playback.channel;
        } else {
            source = null;
            focus = playingCategory();
        }
        // 8 leaves the focus as given; this takes the shows too; the dismiss action and
        // close-on-select keep their defaults (0x40, 0x80).
        new ChannelPickerDialog(source, item, focus, this, this, null, true, 0xC0).show(activity);
    }

    /** A channel picked in the popup plays here, under the category it was picked from. */
    @Override
    public final UnitObject invoke(Category picked, Channel pickedChannel) {
        if (pickedChannel == null) {
            return UnitObject.instance;
        }
        Category from = picked != null ? picked : pickedChannel.category;
        Bread breadcrumb = new Bread(from != null ? from.key : null, pickedChannel.channelKey);
        PlayerActivity activity = playback.activity;
        PlayerActivity.startPlaybackWithDefaults(activity, 0, null, pickedChannel, breadcrumb, 0, 0L, false, 112);
        return UnitObject.instance;
    }

    /**
     * An ended show picked in the popup plays from the archive of the channel that holds it, as the
     * player's guide plays one (PlayerPlaybackStarter); resolveArchive says so when none does.
     */
    @Override
    public final UnitObject invoke(Category picked, Channel pickedChannel, ListItem show) {
        KotlinPair<ProgramEntry, Channel> archive = ItemRegistry.resolveArchive(playback.activity, pickedChannel, show.program);
        if (archive != null) {
            new PlayerPlaybackStarter(playback, false).invoke(new ListItem(archive.first, false), archive.second, picked);
        }
        return UnitObject.instance;
    }
}
