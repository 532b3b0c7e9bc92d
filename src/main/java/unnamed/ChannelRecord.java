package unnamed;

import java.util.List;

/** A channel's stored record, as DispatchingLambda 24 unpacks it. */
public final class ChannelRecord {

    /** One record: a number, a name ("" when none was stored), a key and the availabilities. */
    public static final class Entry {
        public final int number;
        public final String name;
        public final String key;
        public final List<String> availabilities;

        public Entry(int number, String name, String key, List<String> availabilities) {
            this.number = number;
            this.name = name;
            this.key = key;
            this.availabilities = availabilities;
        }
    }
}
