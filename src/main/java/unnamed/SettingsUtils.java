package unnamed;

import java.util.Collections;
import java.util.List;

/** The player menu keys' selection as TaskRunner2 kind 3 keeps it. */
public final class SettingsUtils {
    /** The keys stored while selected rather than while not selected; the tree names none. */
    public static final List<AppPanel.SettingKey> invertedKeys = Collections.emptyList();

    private SettingsUtils() {
    }

    /** Whether key is among the selected keys. */
    public static boolean isSelected(AppPanel.SettingKey key, List selected) {
        return selected != null && selected.contains(key);
    }

    /** A comma-joined list setting as its items. */
    public static List<String> readList(Labels setting) {
        return SettingsHelper.readList(setting);
    }
}
