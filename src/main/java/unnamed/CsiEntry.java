package unnamed;

import java.util.LinkedHashMap;

/**
 * A CSI event waiting in the reporter's queue: its name and values; the snapshot (the tags taken
 * when it is sent) is read under lock.
 */
public final class CsiEntry {
    public final Object lock = new Object();
    public final String name;
    public final LinkedHashMap values = new LinkedHashMap();
    public LinkedHashMap snapshot = new LinkedHashMap();

    public CsiEntry(String name) {
        this.name = name;
    }

    public CsiEvent build() {
        synchronized (lock) {
            return new CsiEvent(name, new LinkedHashMap(values));
        }
    }
}
