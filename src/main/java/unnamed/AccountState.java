package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * Reads the account's state from the JSON text the account request answers with (SwitchTask
     * kind 0). The tree gives no plain key names, so the keys are the field names; a missing key
     * leaves its field's default, text that is no JSON object gives null.
     */
    public static final class Parser {
        public static AccountState parse(String text) {
            if (text == null) {
                return null;
            }
            try {
                JSONObject json = new JSONObject(text);
                AccountState state = new AccountState();
                state.name = json.isNull("name") ? null : json.optString("name", null);
                state.maxDevices = json.optInt("maxDevices");
                state.extraDevices = json.optInt("extraDevices");
                state.hasPassword = json.optBoolean("hasPassword");
                JSONArray array = json.optJSONArray("devices");
                if (array != null) {
                    List<Device> devices = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        devices.add(new Device(item.optString("id", null), item.optString("name", null), item.optLong("addedTime")));
                    }
                    state.devices = devices;
                }
                array = json.optJSONArray("cacheEntries");
                if (array != null) {
                    List<CacheEntry> entries = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        entries.add(new CacheEntry(item.optString("key", null), item.optString("value", null)));
                    }
                    state.cacheEntries = entries;
                }
                array = json.optJSONArray("backups");
                if (array != null) {
                    List<Success> backups = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        backups.add(new Success(item.optString("id", null), item.optLong("timestamp")));
                    }
                    state.backups = backups;
                }
                return state;
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
