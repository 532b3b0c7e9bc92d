package unnamed;

/** Owns a host whose state DispatchRunnable9 kind 6 resets and finishes. */
public final class StateOwner {
    public static final class Host {
        public final ResettableState state = new ResettableState();
    }

    public final Host host;

    public StateOwner(Host host) {
        this.host = host;
    }
}
