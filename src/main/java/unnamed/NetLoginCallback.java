package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * The last step of adding or editing a network share (NetSourceUtils.showNetLogin): once the login
 * is typed in (blank for none), the share is stored as a source (EndpointConfig in NetShareEntry's
 * order: the title as user, the address, the login as path, the password as query) under its own
 * kind, or the next free one for a new share, and loaded into the library (saveNetShare).
 */
public final class NetLoginCallback implements Invokable {
    public final Activity activity;
    public final NetSourceUtils.NetShareEntry entry;
    public final ActivityCallback onCancel;
    public final String address;
    public final String defaultAddress;
    public final Action callback;

    public NetLoginCallback(Activity activity, NetSourceUtils.NetShareEntry entry, ActivityCallback onCancel, String address, String defaultAddress, Action callback) {
        this.activity = activity;
        this.entry = entry;
        this.onCancel = onCancel;
        this.address = address;
        this.defaultAddress = defaultAddress;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object arg) {
        String login = AppUtils.trimToNull((String) arg);
        int kind;
        if (entry.id != null) {
            kind = entry.id;
        } else {
            kind = 1;
            List<EndpointConfig> sources = ImageUrlBuilder.parseList(Prefs.sourcesPref.get(false));
            for (EndpointConfig source : sources) {
                kind = Math.max(kind, source.kind + 1);
            }
        }
        String title = entry.title != null && !entry.title.isEmpty() ? entry.title : NetSourceUtils.extractDecodedName(address);
        EndpointConfig config = new EndpointConfig(kind, title, address, login, entry.password, entry.path);
        NetSourceUtils.replaceNetShare(config);
        NetSourceUtils.saveNetShare(callback, config, activity);
        return UnitObject.instance;
    }
}
