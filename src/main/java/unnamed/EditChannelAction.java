package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * Moves between a channel's menu and its edit menu (ChannelMenu): built with a kind (0, the channel
 * menu's edit option) it opens the edit menu (EPG mapping, time shift, logo mapping:
 * showChannelEpgMenu, which nothing else opens); built without one it is that menu's back action
 * and shows the channel's menu again. Both hand on the same callbacks.
 */
public final class EditChannelAction implements Action<UnitObject> {
    public final Channel channel;
    public final Activity activity;
    public final Action onDone;
    public final Function1 onChannel;
    public final Function1 onMenu;
    /** 0 opens the edit menu; -1 (the back action) the channel's menu. */
    public final int kind;

    public EditChannelAction(Channel channel, Activity activity, Action onDone, Function1 onChannel, Function1 onMenu) {
        this(activity, channel, onDone, onChannel, onMenu, -1);
    }

    public EditChannelAction(Activity activity, Channel channel, Action onDone, Function1 onChannel, Function1 onMenu, int kind) {
        this.channel = channel;
        this.activity = activity;
        this.onDone = onDone;
        this.onChannel = onChannel;
        this.onMenu = onMenu;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        if (kind == 0) {
            ChannelMenu.showChannelEpgMenu(channel, activity, onDone, onChannel, onMenu);
        } else {
            ChannelMenu.showChannelMenu(channel, activity, onDone, onChannel, onMenu);
        }
        return UnitObject.instance;
    }
}
