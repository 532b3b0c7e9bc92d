/*
 * Three-argument callback that starts playback of a channel from the held activity, passing the
 * list item and a breadcrumb built from a category key and the channel key.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.MainController;

public final class ScanCallback implements TripleHandler {

    public final FragmentActivity client;

    public ScanCallback(FragmentActivity client) {
        this.client = client;
    }

    @Override
    public final Object invoke(Object itemArg, Object channelArg, Object categoryArg) {
        ListItem listEntry = (ListItem) itemArg;
        Channel channel = (Channel) channelArg;
        Category category = (Category) categoryArg;
        MainController.Companion mainPair = MainController.Companion;
        // An explicit category wins, then the channel's own category; with neither, the breadcrumb
        // key is null.
        String key = category != null ? category.key : channel.category != null ? channel.category.key : null;
        String channelKey = channel.channelKey;
        Bread breadCrumb = new Bread(key, channelKey);
        PlaybackController.streamLauncher.launch(this.client, 1, channel, listEntry, breadCrumb, 0L, null, false, false, 992);
        return UnitObject.instance;
    }
}
