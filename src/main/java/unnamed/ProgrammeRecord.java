package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What a provider told about a channel's programme outside the guide: its title, when it was last
 * updated and whether it is hidden or over. ProviderRefresher looks one up by channel name and
 * category (LOOKUP.find) to name the channel's current programme and to drop expired channels.
 */
public final class ProgrammeRecord {
    public static final Lookup LOOKUP = new Lookup();

    public String title;
    public Long updatedAt;
    public boolean isHidden;
    public boolean isExpired;

    public ProgrammeRecord(String title, Long updatedAt, boolean isHidden, boolean isExpired) {
        this.title = title;
        this.updatedAt = updatedAt;
        this.isHidden = isHidden;
        this.isExpired = isExpired;
    }

    /** The records known, by category and channel name; empty until a record is put. */
    public static final class Lookup {
        public final Map<String, ProgrammeRecord> records = new ConcurrentHashMap<>();

        public static String key(String name, String category) {
            return (category != null ? category : "") + "\n" + (name != null ? name : "");
        }

        public void put(String name, String category, ProgrammeRecord record) {
            records.put(key(name, category), record);
        }

        /** The record of the channel, null when none is known or it was updated after now. */
        public ProgrammeRecord find(long now, String name, String category) {
            ProgrammeRecord record = records.get(key(name, category));
            if (record == null || (record.updatedAt != null && record.updatedAt > now)) {
                return null;
            }
            return record;
        }
    }
}
