package unnamed;

/**
 * A stand-in for the ad SDK's internals: the network info binding AppComponent builds from the
 * device state, agent, session tracker and policy; it holds them and hands back nothing of its own.
 */
public final class NetworkFactory implements Provider2 {
    public final Object deviceState;
    public final Object agent;
    public final Object sessionTracker;
    public final Object policy;

    public NetworkFactory(Object deviceState, Object agent, Object sessionTracker, Object policy) {
        this.deviceState = deviceState;
        this.agent = agent;
        this.sessionTracker = sessionTracker;
        this.policy = policy;
    }

    @Override
    public Object get() {
        return null;
    }
}
