package unnamed;

import android.app.Activity;

/**
 * Adds a provider of a looked-up type from the providers menu (ActionTask6 kind 1) the way the
 * menu's type picker does (TaskInvoker kind 0): the new entry, named by the key, is switched on
 * and shown in the save-and-load dialog, whose end goes back to the menu's host.
 */
public final class ProviderDialog {
    public final Activity activity;
    public final CastDialogHelper host;
    public final String key;
    public final ProviderRegistry.ProviderEntry entry;

    public ProviderDialog(Activity activity, CastDialogHelper host, String key, ProviderRegistry.ProviderEntry entry) {
        this.activity = activity;
        this.host = host;
        this.key = key;
        this.entry = entry;
        entry.name = key;
        entry.enabled = true;
        new PlaylistHolder(entry, ProviderRegistry.lookupType(entry.type), new LambdaAdapter(19, host), null, null, 50).show(activity);
    }
}
