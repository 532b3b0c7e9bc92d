package unnamed;

/** Takes an update of the channel store: a pair of values that it applies together. */
public interface ChannelStoreUpdater {
    void apply(Object first, Object second);

    /** One update waiting to be applied. */
    final class Update {
        public final Object first;
        public final Object second;

        public Update(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
}
