/*
 * Captures an activity, a request code, a Channel and three callbacks. Each invoke builds a fresh
 * ChangeNumberAction from them and passes it, with the same activity, to
 * ChannelManageDialog.EditGuard.runIfEditable.
 */
package unnamed;

import android.app.Activity;

/**
 * Runs a ChangeNumberAction for the activity through ChannelManageDialog.EditGuard.
 */
public final class ActivityActionRunner implements Action {
    public final Activity activity;
    public final int requestCode;
    public final Channel callbackHolder;
    public final Action onDone;
    public final kotlin.jvm.functions.Function1 onSuccess;
    public final kotlin.jvm.functions.Function1 onError;

    public ActivityActionRunner(int requestCode, Channel callbackHolder, Action onDone, kotlin.jvm.functions.Function1 onSuccess, kotlin.jvm.functions.Function1 onError, Activity activity) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callbackHolder = callbackHolder;
        this.onDone = onDone;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        Activity act = this.activity;
        ChangeNumberAction action = new ChangeNumberAction(requestCode, callbackHolder, onDone, onSuccess, onError, act);
        ChannelManageDialog.EditGuard.runIfEditable(action, act);
        // Unit is returned whatever runIfEditable decided, so callers cannot tell from the result
        // whether the action ran.
        return UnitObject.instance;
    }
}
