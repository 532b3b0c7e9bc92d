package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Functions of SettingsDefaults3's entries, one per kind: with an argument, the options a
 * SettingFactory entry offers (AppLifecycle slot 8), the setting's default and its stored value as
 * ValueLambdas gives them; without one, the entry it builds (OptionalSettings.extraSection; no kind
 * of that form is built).
 */
public final class ItemProviderLambdas implements Function0, Function1 {
    public final int kind;

    public ItemProviderLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 3: // options of SettingsDefaults3.java's Prefs.DISPLAYED_VALUE entry
                return ValueLambdas.options(Prefs.DISPLAYED_VALUE.defaultText(), Prefs.readStringNow(Prefs.DISPLAYED_VALUE));
            default:
                throw new IllegalStateException("ItemProviderLambdas has no kind " + this.kind);
        }
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("ItemProviderLambdas has no entry of kind " + this.kind);
    }
}
