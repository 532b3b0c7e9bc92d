package unnamed;

/** Hands a message handler to the ad web view under a message name, then finishes with it. */
public interface ResultSender {
    void send(String name, EventHandler2 handler);

    void finish();
}
