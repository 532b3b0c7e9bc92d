/*
 * Reopens a channel's menu without changing anything. invoke passes the stored channel, activity
 * and three callbacks straight to ChannelMenu.showChannelMenu and returns UnitObject.instance.
 * BuildSourceListTask passes one as its logo sheet's second constructor argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public final class ReopenMenuCallback implements Action {
    public final Channel $channel;
    public final Activity $fragment;
    public final Function1<OptionSheet, UnitObject> $onAction;
    public final Action<UnitObject> $onDismiss;
    public final Function1<Channel, UnitObject> $onNext;

    public ReopenMenuCallback(Channel channel, Activity activity, Action<UnitObject> action, Function1<? super Channel, UnitObject> function1, Function1<? super OptionSheet, UnitObject> function12) {
        this.$channel = channel;
        this.$fragment = activity;
        this.$onDismiss = action;
        this.$onNext = (Function1<Channel, UnitObject>) function1;
        this.$onAction = (Function1<OptionSheet, UnitObject>) function12;
    }

    @Override
    public final Object invoke() {
        Function1<Channel, UnitObject> onNext = this.$onNext;
        Function1<OptionSheet, UnitObject> onAction = this.$onAction;
        // showChannelMenu's null, legacy and adult checks apply again on every reopen.
        ChannelMenu.showChannelMenu(this.$channel, this.$fragment, this.$onDismiss, onNext, onAction);
        return UnitObject.instance;
    }
}
