package unnamed;

/** An activity's side of the measurement bridge: its notices run as tasks on the base bridge. */
public final class ProxyContext {
    public final BridgeContext base;

    public ProxyContext(BridgeContext base) {
        this.base = base;
    }
}
