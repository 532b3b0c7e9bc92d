/*
 * Starts playback of a channel when a list item is chosen. handle takes the item, the channel and
 * an optional category, and builds a Bread from a category key and the channel key. It then
 * launches the stream through StreamLauncher from the activity given at construction.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.app.Activity;

public final class ActivityActionHandler implements TripleHandler {
    public final Activity activity;

    public ActivityActionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object handle(Object itemArg, Object channelArg, Object categoryArg) {
        ListItem item = (ListItem) itemArg;
        Channel target = (Channel) channelArg;
        Category resolvedCategory = (Category) categoryArg;

        String key;
        // An explicit category wins. Otherwise the channel's own category key is used, which is
        // null when the channel has none.
        if (resolvedCategory != null) {
            key = resolvedCategory.key;
        } else {
            Category category = target.category;
            key = category != null ? category.key : null;
        }
        String providerKey = target.channelKey;

        Bread input = new Bread(key, providerKey);

        PlaybackController.StreamLauncher.launch(this.activity, 1, target, item, input, 0L, null, false, false, 992);
        return UnitObject.instance;
    }
}
