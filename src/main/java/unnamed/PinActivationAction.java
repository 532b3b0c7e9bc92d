package unnamed;

import android.app.Activity;

/**
 * The "yes" of "try PIN activation?" (TaskInvoker kind 0, for a provider whose options have bit
 * 128): the provider is added without the editor, with no address or login of its own, so that it
 * activates by its PIN when it loads; it is saved and loaded as TaskInvoker's direct add does.
 */
public final class PinActivationAction implements Action<UnitObject> {
    public final Activity activity;
    public final ProviderConfig config;
    public final CastDialogHelper helper;

    public PinActivationAction(Activity activity, ProviderConfig config, CastDialogHelper helper) {
        this.activity = activity;
        this.config = config;
        this.helper = helper;
    }

    @Override
    public final UnitObject invoke() {
        ProviderRegistry.ProviderEntry provider = new ProviderRegistry.ProviderEntry(config.displayName, config.getLabel(), config);
        provider.name = ContentHelper.generateId(provider, null, null, 14);
        provider.enabled = true;
        new PlaylistHolder(provider, config, new LambdaAdapter(19, helper), null, null, 50).show(activity);
        return UnitObject.instance;
    }
}
