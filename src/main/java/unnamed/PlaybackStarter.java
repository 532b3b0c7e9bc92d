/*
 * Starts playback of a ListItem on a Channel from the holding activity. Inside PlayerActivity it
 * resets the inactivity timers and calls startPlaybackWithDefaults. From any other activity it
 * goes through StreamLauncher.launch. Either way the breadcrumb Bread is built from the channel's
 * category key and channelKey.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.app.Activity;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlaybackStarter implements BiAction {
    public final Activity activity;

    public PlaybackStarter(Activity act) {
        this.activity = act;
    }

    @Override
    public final Object invoke(Object media, Object channel) {
        ListItem source = (ListItem) media;
        Channel ch = (Channel) channel;
        Activity act = this.activity;
        if (act instanceof PlayerActivity) {
            PlayerActivity playerActivity = (PlayerActivity) act;
            int defaultFlags2 = PlayerActivity.DEFAULT_FLAGS;
            playerActivity.resetInactivityTimers(true);
            Category category = ch.category;
            // catKey stays null when the channel has no category, so the Bread then carries only
            // the channel key.
            String catKey = null;
            if (category != null) {
                catKey = category.key;
            } else if (category != null) {
                catKey = category.key;
            }
            String chKey2 = ch.channelKey;
            Bread bc = new Bread(catKey, chKey2);
            PlayerActivity.startPlaybackWithDefaults(playerActivity, 1, source, ch, bc, 0, 0L, false, 112);
        } else {
            Category category = ch.category;
            String catKey = null;
            if (category != null) {
                catKey = category.key;
            } else if (category != null) {
                catKey = category.key;
            }
            String chKey2 = ch.channelKey;
            Bread bc = new Bread(catKey, chKey2);
            // StreamLauncher.launch takes the channel before the item, the reverse of the
            // startPlaybackWithDefaults call above.
            PlaybackController.StreamLauncher.launch(act, 1, ch, source, bc, 0L, null, false, false, 992);
        }
        return UnitObject.instance;
    }
}
