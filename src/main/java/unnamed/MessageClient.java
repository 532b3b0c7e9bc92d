package unnamed;

/**
 * The cast session's message channel that a CorrelationIdGenerator holds while the device is
 * connected (ServerResponse.sendText sends through it, as its MessageClientImpl); null when not
 * connected.
 */
public interface MessageClient {
}
