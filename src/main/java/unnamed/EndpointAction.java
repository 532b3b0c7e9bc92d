package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Changes a network share's address (ConditionalTask kind 4's first entry, whose subtitle is the
 * address): the address prompt that adding a share shows (ActionSupplier kind 0) opens with the
 * share's address; the one typed replaces it in the stored list (NetSourceUtils.replaceNetShare)
 * and the list of shares opens again, as it does when the prompt is cancelled.
 */
public final class EndpointAction implements Action<UnitObject> {
    public final Activity activity;
    public final EndpointConfig config;
    public final Action onUpdate;
    public final int kind;

    public EndpointAction(Activity activity, EndpointConfig config, Action onUpdate, int kind) {
        this.activity = activity;
        this.config = config;
        this.onUpdate = onUpdate;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        TasteSummaryProvider sources = new TasteSummaryProvider(this.activity, this.onUpdate);
        String title = BaseApplication.instance.getString(appnovatica.stbp.R.string.recording_net_address);
        TextInputDialog dialog = new TextInputDialog(title, false, 17, null, 10);
        dialog.setInputText(this.config.url, null);
        EndpointConfig share = this.config;
        Invokable onAddress = new Invokable() {
            @Override
            public Object invoke(Object text) {
                String url = AppUtils.trimToNull((String) text);
                if (url != null) {
                    // Mask 1 | 16 keeps the name and the token; only the address changes.
                    NetSourceUtils.replaceNetShare(EndpointConfig.copy(share, null, url, null, 17));
                }
                sources.invoke();
                return UnitObject.instance;
            }
        };
        dialog.buildDialog(this.activity, sources, new ActionDispatcher8(this.activity, 2, onAddress));
        return UnitObject.instance;
    }
}
