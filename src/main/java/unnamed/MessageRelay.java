package unnamed;

/** Stand-in for the ad SDK's internals: hands the messages an ad's page posts on to its listener. */
public final class MessageRelay {
    public final Listener listener;

    public MessageRelay(Listener listener) {
        this.listener = listener;
    }

    /** Takes one posted message. */
    public interface Listener {
        void onMessage(String message);
    }
}
