package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The editor of the hidden entries (SettingsLookup 14): filled from UserPrefs.hiddenItems by
 * entry key, apply stores its entries back there, comma-joined in the same order.
 */
public final class PrefEditor {
    public final Activity activity;
    public final Object owner;
    public final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();

    public PrefEditor(Activity activity, Object owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public final void apply() {
        List<String> parts = new ArrayList<>();
        for (String entry : entries.keySet()) {
            parts.add(entry);
        }
        UserPrefs.hiddenItems.set(String.join(",", parts));
    }
}
