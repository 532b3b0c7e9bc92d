/*
 * Wraps a call to ChannelMenu.showChannelMenu$lambda$14 as an Action so it can run later.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public final class ShowChannelMenuAction implements Action {
    public final Action action;
    public final Activity activity;
    public final Function1 onFailure;
    public final Function1 onSuccess;
    public final Channel param;

    public ShowChannelMenuAction(Channel channel, Activity activity, Action action, Function1 function1, Function1 function12) {
        this.param = channel;
        this.activity = activity;
        this.action = action;
        this.onSuccess = function1;
        this.onFailure = function12;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        // Passes the channel, activity, inner action and the two callbacks in constructor order,
        // then returns the unit instance.
        ChannelMenu.showChannelMenu$lambda$14(this.param, this.activity, this.action, this.onSuccess, this.onFailure);
        return UnitObject.instance;
    }
}
