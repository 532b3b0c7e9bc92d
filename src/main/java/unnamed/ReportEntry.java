package unnamed;

/** How many log events were dropped for one reason. */
public final class ReportEntry {
    /** Why events were dropped; written as its protobuf number. */
    public enum Reason implements IntEncodable {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);

        public final int number;

        Reason(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }
    }

    public final long eventsDroppedCount;
    public final Reason reason;

    public ReportEntry(long eventsDroppedCount, Reason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
