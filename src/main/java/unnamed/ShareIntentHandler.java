package unnamed;

import android.app.Activity;

/**
 * Takes the storage address typed into a recording storage dialog (the network share or the
 * WebDAV address; kind 7, the one its callers build) and moves the recordings to it as the
 * folder picker does (DispatchCallback kind 3): a UriTask of kind 11 on the scheduler, which runs
 * the callback when it is done.
 */
public final class ShareIntentHandler implements UnaryFunction {
    public final int kind;
    public final Activity activity;
    public final Action callback;

    public ShareIntentHandler(Activity activity, int kind, Action callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object address) {
        TaskUtils.schedule2(new UriTask((String) address, activity, callback, 11));
        return UnitObject.instance;
    }
}
