package unnamed;

/** Stand-in for Play services' internals: the IGmsCallbacks a client gives its service for one connection (RemoteServiceStub unpacks the calls); cleared once used. */
public final class ClientCallbacks extends RemoteServiceStub {
    public ClientImpl client;
    public final int callbackId;

    public ClientCallbacks(ClientImpl client, int callbackId) {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
        this.client = client;
        this.callbackId = callbackId;
    }
}
