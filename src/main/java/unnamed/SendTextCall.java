package unnamed;

/** A text message for a cast namespace, sent through its message client. */
public final class SendTextCall {
    public final MessageClientImpl client;
    public final String namespace;
    public final String message;

    public SendTextCall(MessageClientImpl client, String namespace, String message) {
        this.client = client;
        this.namespace = namespace;
        this.message = message;
    }
}
