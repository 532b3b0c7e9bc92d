package unnamed;

import android.app.Activity;

/**
 * A request to edit one channel (PlayerKeyHandler's action 53, EDIT_CHANNEL, hands it to
 * EditorHost.launcher): the activity it opens over, the channel, and the three optional callbacks
 * of the channel's menus (EditChannelAction's onDone, onChannel, onMenu), which the caller leaves
 * out (null).
 */
public final class ChannelEditor {
    public final Activity activity;
    public final Channel channel;
    public final Object onDone;
    public final Object onChannel;
    public final Object onMenu;

    public ChannelEditor(Activity activity, Channel channel, Object onDone, Object onChannel, Object onMenu) {
        this.activity = activity;
        this.channel = channel;
        this.onDone = onDone;
        this.onChannel = onChannel;
        this.onMenu = onMenu;
    }
}
