package unnamed;

import android.app.Activity;

/**
 * The steps of adding a network share. Kind 0 with a share: once its address is typed in, asks for
 * the login to it (a blank address ends the adding). Kind 0 without one: the share was saved and
 * loaded, so the callback refreshes what shows the shares.
 */
public final class ShareCallback implements Invokable {
    public final NetSourceUtils.NetShareEntry entry;
    public final Activity activity;
    public final String defaultAddress;
    public final Action callback;
    public final int kind;

    public ShareCallback(NetSourceUtils.NetShareEntry entry, Activity activity, String defaultAddress, Action callback, int kind) {
        this.entry = entry;
        this.activity = activity;
        this.defaultAddress = defaultAddress;
        this.callback = callback;
        this.kind = kind;
    }

    public ShareCallback(int kind, Action callback, Activity activity) {
        this(null, activity, null, callback, kind);
    }

    @Override
    public Object invoke(Object arg) {
        if (entry == null) {
            callback.invoke();
            return UnitObject.instance;
        }
        String address = AppUtils.trimToNull((String) arg);
        if (address != null) {
            NetSourceUtils.showNetLogin(activity, entry, address, defaultAddress, callback);
        }
        return UnitObject.instance;
    }
}
