package unnamed;

public final class ConnectionState {
    public HostInfo hostInfo;
    public Format3 sessionState;
}
