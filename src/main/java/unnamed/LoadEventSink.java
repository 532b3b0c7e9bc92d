package unnamed;

/** Stand-in for the ad SDK's internals: a listener for an ad's load events, paired with the executor it is told on (Adapter). */
public interface LoadEventSink {
}
