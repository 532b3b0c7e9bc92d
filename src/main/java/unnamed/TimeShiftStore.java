package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The player's stored time-shift positions, by position number (as a string) -> the stored value;
 * SettingsValueFunction kind 12 lists their keys. Nothing in the tree stores one yet, so it is empty.
 */
public final class TimeShiftStore {
    private static final LinkedHashMap<String, Object> positions = new LinkedHashMap<>();

    private TimeShiftStore() {
    }

    public static synchronized Map<String, Object> getPlayerTimeShiftPositions() {
        return new LinkedHashMap<>(positions);
    }
}
