/*
 * Action that runs the shared OnceRegistry handler once per slot index. The first call marks
 * done[index] and hands the source, the activity and a HandlerCallback for that slot to the
 * handler. Later calls see the flag and return Unit at once.
 */
package unnamed;

import android.app.Activity;

public final class OnceRunnable implements Action {
    public final int index;
    public final HandlerTarget source;
    public final Activity activity;

    public OnceRunnable(int i, HandlerTarget source, Activity activity) {
        this.index = i;
        this.source = source;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        boolean[] done = OnceRegistry.done;
        int slot = this.index;
        if (done[slot]) {
            return UnitObject.INSTANCE;
        }
        done[slot] = true;
        OnceRegistry.handler.handle(this.source, this.activity, new HandlerCallback(slot, this.source));
        return UnitObject.INSTANCE;
    }
}
