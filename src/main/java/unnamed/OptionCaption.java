package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Functions that fill the slots of settings entries (AppLifecycle), one per kind; each kind works
 * on the setting of the entry it is handed to (the Prefs or Labels setting beside it), as its slot
 * implies: a title gives the setting's key (an entry without a setting shows the function's own
 * name, as a hidden string shows its own name); options the default and the stored value.
 */
public final class OptionCaption implements Function1 {
    public final int kind;

    public OptionCaption(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 12: // title of SpeedOverlay.java's SettingsDefaults2.txRateLabels entry
                return SettingsDefaults2.txRateLabels.key;
            default:
                throw new IllegalStateException("OptionCaption has no kind " + this.kind);
        }
    }
}
