package unnamed;

/** Stand-in for the ad SDK's internals: a listener for an ad's state changes, paired with the executor it is told on (Adapter). */
public interface StateEventSink {
}
