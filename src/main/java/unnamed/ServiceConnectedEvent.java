package unnamed;

/**
 * Stand-in for Play services' internals: what GmsServiceConnection hands the client's handler (message 7)
 * once the service is bound: the client, a status code and the connection result (null when none).
 */
public final class ServiceConnectedEvent {
    public final ServiceClient client;
    public final int statusCode;
    public final Object result;

    public ServiceConnectedEvent(ServiceClient client, int statusCode, Object result) {
        this.client = client;
        this.statusCode = statusCode;
        this.result = result;
    }
}
