package unnamed;

/** The quality-of-service tier of a log request (after the transport backend's QosTier); LogRequest sends DEFAULT. */
public enum QosTier {
    DEFAULT
}
