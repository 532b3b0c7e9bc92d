package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * The "change number" choice when the typed number belongs to another channel: the channel takes
 * the number (as a free number is taken) and its menu opens again.
 */
public final class ConfirmNumberAction implements Action {
    public final int number;
    public final Channel channel;
    public final Action onDone;
    public final Function1 onChannel;
    public final Function1 onMenu;
    public final Activity activity;

    public ConfirmNumberAction(int number, Channel channel, Action onDone, Function1 onChannel, Function1 onMenu, Activity activity) {
        this.number = number;
        this.channel = channel;
        this.onDone = onDone;
        this.onChannel = onChannel;
        this.onMenu = onMenu;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Analytics.channelRepository.setChannelNumber(number, channel);
        ChannelMenu.showChannelMenu(channel, activity, onDone, onChannel, onMenu);
        return UnitObject.instance;
    }
}
