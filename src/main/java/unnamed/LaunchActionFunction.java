/*
 * Holds the arguments for a search-and-show step and, when invoked, hands them all to
 * Analytics.execute inside a new SearchAndShowTask, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public final class LaunchActionFunction implements Action {

    public final String name;

    public final Activity activity;

    /**
     * Stores the constructor's channel parameter; the constructor's settings parameter goes to
     * preferences instead.
     */
    public final Channel settings;

    public final Action callback;

    public final Function1 onCancel;

    public final Function1 onDismiss;

    public final ChannelData preferences;

    public LaunchActionFunction(String methodName, Activity activity,
                                Channel channel, Action callback, Function1 onCancel,
                                Function1 onDismiss, ChannelData settings) {
        name = methodName;
        this.activity = activity;
        this.settings = channel;
        this.callback = callback;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.preferences = settings;
    }

    @Override
    public final Object invoke() {
        Analytics.execute(Analytics.instance,
                new SearchAndShowTask(name, activity, settings, callback, onCancel, onDismiss, preferences));
        return UnitObject.instance;
    }

}
