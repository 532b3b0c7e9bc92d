package unnamed;

/** Stand-in for the ad SDK's internals: a listener for an ad's clicks, paired with the executor it is told on (Adapter). */
public interface ClickEventSink {
}
