/*
 * Runs a pair of activity actions in two stages. Kind 0 wraps the same arguments as a kind 1
 * continuation and hands it to a global interceptor when one is set; without one, it updates the
 * application state and runs the continuation at once. Any other kind performs the two actions on
 * the host.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ActivityActionCallback implements Action {
    public final int kind;
    public final ActivityHost host;
    public final ActivityAction firstAction;
    public final ActivityAction secondAction;

    public ActivityActionCallback(ActivityHost host, ActivityAction firstAction, ActivityAction secondAction, int kind) {
        this.kind = kind;
        this.host = host;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ActivityAction secondAction = this.secondAction;
        ActivityAction firstAction = this.firstAction;
        ActivityHost host = this.host;
        switch (kind) {
            case 0:
                {
                    Activity activity = host.activity;
                    ActivityActionCallback next = new ActivityActionCallback(host, firstAction, secondAction, 1);
                    ActivityInterceptor interceptor = ActivityActions.interceptor;
                    // The interceptor receives the continuation instead of it being run here.
                    if (interceptor != null) {
                        interceptor.invoke(activity, next);
                    } else {
                        BaseApplication.Companion.getState().update();
                        next.invoke();
                    }
                    return UnitObject.INSTANCE;
                }
            default:
                // Kinds other than 0, including 1 from the continuation, end here.
                ActivityActions.performActions(host, firstAction, secondAction, null, 24);
                return UnitObject.INSTANCE;
        }
    }
}
