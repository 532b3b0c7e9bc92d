/*
 * A named page of ListingEntry items with paging counts and a flag for further pages; its end time
 * is derived from the last item in list order.
 */
package unnamed;

import java.util.List;

public final class Listing extends NamedEntry {

    public final int totalCount;
    public final int pageSize;
    public final boolean hasMore;
    public final List<ListingEntry> items;
    public final long endTime;

    public Listing(String name, int totalCount, int pageSize, boolean hasMore, List items) {
        super(name, 1);
        this.totalCount = totalCount;
        this.pageSize = pageSize;
        this.hasMore = hasMore;
        this.items = items;
        // endTime is the last item's startTime plus its duration times 1,000,000, truncated to
        // long; startTime 5,000,000 and duration 2.5 give 7,500,000. An empty list gives 0.
        if (!items.isEmpty()) {
            ListingEntry last = (ListingEntry) items.get(items.size() - 1);
            this.endTime = ((long) (last.duration * 1000000.0d)) + last.startTime;
            return;
        }
        this.endTime = 0L;
    }

    /**
     * One item of a listing; its natural order compares its startTime against a Long value, not
     * against another entry.
     */
    public static final class ListingEntry implements Comparable {
        public final String name;
        public final double duration;
        public final int index;
        public final long startTime;
        public final boolean isLive;
        public final String url;
        public final String label;
        public final long fileSize;
        public final long lengthBytes;

        public ListingEntry(String name, double duration, int index, long startTime, boolean isLive, String url, String label, long fileSize, long lengthBytes) {
            this.name = name;
            this.duration = duration;
            this.index = index;
            this.startTime = startTime;
            this.isLive = isLive;
            this.url = url;
            this.label = label;
            this.fileSize = fileSize;
            this.lengthBytes = lengthBytes;
        }

        @Override
        public final int compareTo(Object obj) {
            // The argument must be a Long: another type throws ClassCastException, and null throws
            // NullPointerException on unboxing.
            long longValue = (Long) obj;
            long j = this.startTime;
            // Gives 1, -1 or 0; for example startTime 10 against 7 gives 1.
            return j > longValue ? 1 : j < longValue ? -1 : 0;
        }
    }
}
