package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

/**
 * Runnable wrapper for showChannelMenu. Exceptions are logged and swallowed so the thread running
 * it does not fail.
 */
public final class ShowMenuTask implements Runnable {
    public final Channel $channel;
    public final Activity $fragment;
    public final Action $onDismiss;
    public final Function1 $onNext;
    public final Function1 $onAction;

    public ShowMenuTask(Channel channel, Activity activity, Action action, Function1 function1, Function1 function12) {
        this.$channel = channel;
        this.$fragment = activity;
        this.$onDismiss = action;
        this.$onNext = function1;
        this.$onAction = function12;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            ChannelMenu.showChannelMenu(this.$channel, this.$fragment, this.$onDismiss, this.$onNext, this.$onAction);
        } catch (Exception error) {
            TaskUtils.logError(error, null);
        }
    }
}
