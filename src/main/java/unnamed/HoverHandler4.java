package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Functions that fill the slots of settings entries (AppLifecycle), one per kind; each kind works
 * on the setting of the entry it is handed to (the Prefs or Labels setting beside it), as its slot
 * implies: a title gives the setting's key (an entry without a setting shows the function's own
 * name, as a hidden string shows its own name); options the default and the stored value.
 */
public final class HoverHandler4 implements Function1 {
    public final int kind;

    public HoverHandler4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 15: // options of SpeedOverlay.java's SettingsDefaults2.txRateLabels entry
                return options(SettingsDefaults2.txRateLabels.getDefault(), SettingsDefaults2.txRateLabels.storedText());
            default:
                throw new IllegalStateException("HoverHandler4 has no kind " + this.kind);
        }
    }

    /** The options of a setting: its default and its stored value, each shown as itself. */
    private static Map<String, String> options(String fallback, String stored) {
        Map<String, String> options = new LinkedHashMap<>();
        if (fallback != null) {
            options.put(fallback, fallback);
        }
        if (stored != null) {
            options.put(stored, stored);
        }
        return options;
    }
}
