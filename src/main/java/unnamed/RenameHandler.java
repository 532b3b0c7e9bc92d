package unnamed;

import android.app.Activity;

/**
 * Renames a network share of the media library (LambdaTask2 kind 3, the share menu's rename entry):
 * the name typed in the dialog becomes the share's user-facing name (EndpointConfig.user), the
 * stored list is updated in place (NetSourceUtils.replaceNetShare), and the list of shares opens
 * again (the TasteSummaryProvider that the share menu goes back to).
 */
public final class RenameHandler implements Invokable {
    public final TasteSummaryProvider sources;
    public final Action onUpdate;
    public final EndpointConfig config;
    public final Activity activity;

    public RenameHandler(TasteSummaryProvider sources, Action onUpdate, EndpointConfig config, Activity activity) {
        this.sources = sources;
        this.onUpdate = onUpdate;
        this.config = config;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object name) {
        String newName = AppUtils.trimToNull((String) name);
        if (newName != null) {
            // Mask 2 | 16 keeps the address and the token; only the name changes.
            NetSourceUtils.replaceNetShare(EndpointConfig.copy(this.config, newName, null, null, 18));
        }
        this.sources.invoke();
        return UnitObject.instance;
    }
}
