package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * The pick option of a channel's menu (ChannelMenu, kind 4, the only kind built; offered only when
 * the caller handed a channel callback): the channel goes to that callback.
 */
public final class PickCallbackAction implements Action<UnitObject> {
    public final Activity activity;
    public final Function1 onChannel;
    public final Channel channel;
    public final int kind;

    public PickCallbackAction(Activity activity, Function1 onChannel, Channel channel, int kind) {
        this.activity = activity;
        this.onChannel = onChannel;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        onChannel.invoke(channel);
        return UnitObject.instance;
    }
}
