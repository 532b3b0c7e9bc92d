package unnamed;

import android.app.Activity;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The provider menu's rename entry (SwitchFunction kind 4): asks for the provider's new name, the
 * current one filled in, under the entry's own label, and hands what is typed to the menu's rename
 * handler (DispatchFunction2 kind 1), as the entry that resets the name hands it the generated one.
 */
public final class ProviderMenuAction implements Action<UnitObject> {
    public final ProviderRegistry.ProviderEntry provider;
    public final Activity activity;
    public final DispatchFunction2 onRename;
    public final int kind;

    public ProviderMenuAction(ProviderRegistry.ProviderEntry provider, Activity activity, DispatchFunction2 onRename, int kind) {
        this.provider = provider;
        this.activity = activity;
        this.onRename = onRename;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        TextInputDialog dialog = new TextInputDialog(BaseApplication.instance.getString(NPFog.d(2138595629)), false, null, null, 30);
        TextInputDialog.setInputTextDefaults(dialog, provider.name, 0);
        dialog.buildDialog(activity, null, new UnaryFunction<String, UnitObject>() {
            @Override
            public UnitObject invoke(String text) {
                onRename.invoke(text);
                return UnitObject.instance;
            }
        });
        return UnitObject.instance;
    }
}
