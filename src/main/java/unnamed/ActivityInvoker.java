/*
 * Adapts a three-argument handler callback into a player launch: invoke casts its arguments to
 * Category, Channel and ListItem and opens the player from the held activity, passing the category
 * last although it arrives first.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Semaphore;

public final class ActivityInvoker implements TripleHandler {
    public final Activity activity;

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Category channelSource = (Category) first;
        Channel channel = (Channel) second;
        ListItem listItem = (ListItem) third;
        PlayerLauncher.openPlayer(this.activity, channel, listItem, channelSource);
        return UnitObject.INSTANCE;
    }

    public ActivityInvoker(Activity activity2) {
        this.activity = activity2;
    }
}
