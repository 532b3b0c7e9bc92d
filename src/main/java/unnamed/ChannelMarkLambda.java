package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The beforeSelect of the channel menu's mark tick (kind 2, the only kind its caller builds):
 * after the row's toggle has run, the tick is set again from the same test the menu checks it
 * with, the channel's key against the stored optionN value.
 */
public final class ChannelMarkLambda implements Function1 {
    public final int kind;
    public final Channel channel;

    public ChannelMarkLambda(int kind, Channel channel) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object item) {
        ((OptionSheet.Item) item).setChecked(Objects2.equal(this.channel.channelKey, SettingsDefaults.optionN.getValue()));
        return UnitObject.instance;
    }
}
