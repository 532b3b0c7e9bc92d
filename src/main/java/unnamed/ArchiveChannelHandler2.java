/*
 * Handles a three-argument callback that starts archive playback of a listed program. In archive
 * mode it first hides the activity's black effect view, then logs the channel tag and program
 * title. It then launches PlayerActivity with the list item, the channel and a Bread built from a
 * category key and the channel key.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.view.View;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class ArchiveChannelHandler2 implements TripleHandler {
    public final boolean archiveMode;
    public final PlaybackControllerRef playerHost;

    public ArchiveChannelHandler2(boolean archiveMode, PlaybackControllerRef playerHost) {
        this.archiveMode = archiveMode;
        this.playerHost = playerHost;
    }

    @Override // TripleHandler
    public final Object handle(Object p1, Object p2, Object p3) {
        // Arguments are cast by position (category, channel, list item), so a wrong type in any
        // slot throws ClassCastException; only the category may be null.
        Category category = (Category) p1;
        Channel cds = (Channel) p2;
        ListItem listItem = (ListItem) p3;
        boolean isArchivePlayback = this.archiveMode;
        PlaybackControllerRef playerHost = this.playerHost;
        // Only in archive mode is the black effect view hidden.
        if (isArchivePlayback) {
            View effectBlackView = playerHost.controller.activity.viewEffectBlack;
            if (effectBlackView != null) {
                effectBlackView.setVisibility(View.GONE);
            }
        }
        PlaybackController playbackContext = playerHost.controller;
        AnalyticsTrackers.logEvent("archive_channel", cds.tag);
        AnalyticsTrackers.logEvent("archive_show", listItem.program.title);
        PlayerActivity activity = playbackContext.activity;
        // A null category falls back to the channel's own category; when both are null the Bread
        // is built with a null category key.
        if (category == null) {
            category = cds.category;
        }
        String categoryKey = null;
        if (category != null) {
            categoryKey = category.key;
        } else {
            Category fallback = cds.category;
            if (fallback != null) {
                categoryKey = fallback.key;
            }
        }
        PlayerActivity.launch(activity, 1, listItem, cds, new Bread(categoryKey, cds.channelKey), 0, 0L, false, 112);
        return UnitObject.instance;
    }
}
