package unnamed;

import android.app.Activity;

/** The bulk menu's child-mode entry: the channels shown in child mode, in a tick list (see FavoriteChannelsAction). */
public final class ChildModeAction extends FavoriteChannelsAction {
    public ChildModeAction(Activity activity, ChannelListAction back, SynchronizedLazyImpl channels, Action action) {
        super(activity, back, channels, action, 0, CHILD);
    }
}
