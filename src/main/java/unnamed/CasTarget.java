package unnamed;

/**
 * The fields of a future that CasHelper swaps atomically: its result value, the listeners to run
 * on completion and the stack of threads waiting for it.
 */
public class CasTarget<V> {
    // Whether cancellation records the cancelling stack trace, as the system property asks.
    public static final boolean enabled = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    public volatile Object value;
    public volatile CallbackNode listeners;
    public volatile CasValue head;
}
