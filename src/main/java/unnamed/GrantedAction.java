package unnamed;

import android.app.Activity;

/**
 * What runs once DialogHelper.requestAccess lets an action through (ActionTask kind 1): the target
 * handles it, then the caller's callback runs. The lazy value is kept for the callback's use.
 */
public final class GrantedAction implements Action<UnitObject> {
    public final Activity host;
    public final ActionTarget target;
    public final SynchronizedLazy lazy;
    public final KtFunction0 callback;

    public GrantedAction(Activity host, ActionTarget target, SynchronizedLazy lazy, KtFunction0 callback) {
        this.host = host;
        this.target = target;
        this.lazy = lazy;
        this.callback = callback;
    }

    @Override
    public UnitObject invoke() {
        if (target != null) {
            target.handle();
        }
        if (callback != null) {
            callback.invoke();
        }
        return UnitObject.instance;
    }
}
