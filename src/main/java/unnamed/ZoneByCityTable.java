package unnamed;

import java.time.ZoneId;
import java.util.HashMap;
import java.util.Locale;

/**
 * EventName's table of places (kind 6): the lower-case city of every time zone that the system
 * knows ("Europe/Paris" under "paris"), so that an event's text that names a city gives its zone.
 */
public final class ZoneByCityTable implements Action<HashMap<String, String>> {
    public final int kind;

    public ZoneByCityTable(int kind) {
        this.kind = kind;
    }

    @Override
    public final HashMap<String, String> invoke() {
        HashMap<String, String> zones = new HashMap<>();
        for (String id : ZoneId.getAvailableZoneIds()) {
            int slash = id.lastIndexOf('/');
            if (slash > 0) {
                zones.putIfAbsent(id.substring(slash + 1).toLowerCase(Locale.ROOT), id);
            }
        }
        return zones;
    }
}
