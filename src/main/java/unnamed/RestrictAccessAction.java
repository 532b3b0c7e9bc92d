package unnamed;

import android.app.Activity;

/** The bulk menu's restrict-access entry: the channels' restricted flag in a tick list (see FavoriteChannelsAction). */
public final class RestrictAccessAction extends FavoriteChannelsAction {
    public RestrictAccessAction(Activity activity, ChannelListAction back, SynchronizedLazyImpl channels, Action action, int kind) {
        super(activity, back, channels, action, kind, RESTRICTED);
    }
}
