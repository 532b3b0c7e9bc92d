/*
 * Confirm action that closes this activity's task and then asks the application to restart from
 * it, returning Unit as its result.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.BaseApplication;

public final class RestartCallback implements Action {
    public final BaseActivity activity;

    public RestartCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        Activity act = this.activity;
        act.finishAndRemoveTask();
        BaseApplication.instance.restart(true, act);
        return UnitObject.instance;
    }
}
