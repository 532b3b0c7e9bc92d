package unnamed;

/** Reports ad events: its store keeps the pings that are buffered instead of sent. */
public final class EventReporter {
    public final PingStore store = new PingStore();
}
