package unnamed;

import java.util.Arrays;

/**
 * One premium sync offer or device record the settings screen lists: the days it runs (0 or less for
 * a plain device-slot entry), the source url it belongs to and how many unique devices it covers;
 * {@link SettingsScreen2#syncDevice} sends its id, asking for a sync when count is positive.
 * {@link Bookmark} is the watch position record read back by the sync packet reader.
 */
public class SyncState {
    public final String id;
    public final int count;
    public final int days;
    public final String url;
    public final int uniqueDevices;

    public SyncState(String id, int count, int days, String url, int uniqueDevices) {
        this.id = id;
        this.count = count;
        this.days = days;
        this.url = url;
        this.uniqueDevices = uniqueDevices;
    }

    /** Months the offer runs, rounded to the nearest month of 30 days. */
    public final int months() {
        return days > 0 ? (int) Math.rint(days / 30.0) : 0;
    }

    @Override
    public String toString() {
        return "SyncState(id=" + id + ", count=" + count + ", days=" + days + ", url=" + url + ", uniqueDevices=" + uniqueDevices + ")";
    }

    /** A synced bookmark: item id and name, last position and when it was saved, and the earlier positions. */
    public static final class Bookmark {
        public final int id;
        public final String name;
        public final int position;
        public final long timestamp;
        public final long[] positions;

        public Bookmark(int id, String name, int position, long timestamp, long[] positions) {
            this.id = id;
            this.name = name;
            this.position = position;
            this.timestamp = timestamp;
            this.positions = positions;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Bookmark)) return false;
            Bookmark that = (Bookmark) other;
            return id == that.id && position == that.position && timestamp == that.timestamp
                    && name.equals(that.name) && Arrays.equals(positions, that.positions);
        }

        @Override
        public int hashCode() {
            int result = id;
            result = 31 * result + name.hashCode();
            result = 31 * result + position;
            result = 31 * result + Long.hashCode(timestamp);
            return 31 * result + Arrays.hashCode(positions);
        }
    }
}
