package unnamed;

import java.util.LinkedHashMap;

/** Maps of settings to values, in insertion order (ConstantSupplier kind 1 fills one for PrefKeys.setAll). */
public final class SettingsMaps {
    private SettingsMaps() {
    }

    /** A new empty insertion-ordered map. */
    public static <K, V> LinkedHashMap<K, V> createMap() {
        return new LinkedHashMap<>();
    }
}
