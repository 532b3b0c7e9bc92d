/*
 * Handler for picking an archived programme. It records the channel tag and programme id with
 * AnalyticsTrackers, then starts playback of the list item on the controller's activity. It passes
 * a breadcrumb of the category label and channel key. The fourth argument is ignored.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class ArchiveChannelHandler implements QuadFunction {
    public final ArchiveScreen owner;

    public ArchiveChannelHandler(ArchiveScreen archiveScreen) {
        this.owner = archiveScreen;
    }

    @Override // unnamed.QuadFunction
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        Category category = (Category) obj;
        Channel channel = (Channel) obj2;
        ListItem listItem = (ListItem) obj3;
        PlaybackController c = this.owner.controllerProvider.get();
        AnalyticsTrackers.track("archive_channel", channel.tag);
        AnalyticsTrackers.track("archive_show", listItem.program.id);
        // Falls back to the channel's own category; the label is null if both are missing.
        if (category == null) {
            category = channel.category;
        }
        PlayerActivity.startPlaybackWithDefaults$default(c.activity, 1, listItem, channel, new Bread(category != null ? category.label : null, channel.channelKey), 0, 0L, false, 112);
        return KotlinUnit.a;
    }
}
