package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Functions that SettingFactory hands its entries as their options (AppLifecycle slot 8), one per
 * kind; as SettingsDefaults3's other option functions do, a kind offers the setting's default and
 * its stored value, each shown as itself.
 */
public final class ValueLambdas implements Function1 {
    public final int kind;

    public ValueLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 3: // options of SettingsDefaults3.java's Prefs.INTERNAL_VALUE entry
                return options(Prefs.INTERNAL_VALUE.defaultText(), Prefs.readStringNow(Prefs.INTERNAL_VALUE));
            default:
                throw new IllegalStateException("ValueLambdas has no kind " + this.kind);
        }
    }

    static Map<String, String> options(String fallback, String stored) {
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
