package unnamed;

import java.util.List;

/** A group of entries; MultiKeyComparator2 kind 1 orders its entries by their first value. */
public final class Group {
    public static final class Entry {
        public final List<String> values;

        public Entry(List<String> values) {
            this.values = values;
        }
    }
}
