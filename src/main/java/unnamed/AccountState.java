package unnamed;

import java.util.List;

/**
 * The premium account's state as the settings screen reads it: the devices on the account and
 * their limit, the cached entries, the backups and whether a password is set. A plain holder;
 * nothing here fills it (the licence server refuses), so it stays empty in a run.
 */
public final class AccountState {
    /** The account's name, sent with its requests (MultiAction); null until something fills it. */
    public String name;
    public List devices;
    public int maxDevices;
    public int extraDevices;
    public List cacheEntries;
    public List backups;
    public boolean hasPassword;

    /** A device on the account; addedTime is in seconds (callers multiply by 1000). */
    public static final class Device {
        public final String id;
        public final String name;
        public final long addedTime;

        public Device(String id, String name, long addedTime) {
            this.id = id;
            this.name = name;
            this.addedTime = addedTime;
        }
    }

    /** A named entry, parsed from a JSON object's two string fields in that order (TaskRunner6). */
    public static final class CacheEntry {
        public final String key;
        public final String value;

        public CacheEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** A backup: the id of the device it came from and its time in seconds. */
    public static final class Success {
        public final String id;
        public final long timestamp;

        public Success(String id, long timestamp) {
            this.id = id;
            this.timestamp = timestamp;
        }
    }
}
