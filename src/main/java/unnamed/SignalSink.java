package unnamed;

/** Stand-in for the ad SDK's internals: what makes the consent request's app context (MultiListener). */
public interface SignalSink {
    ConsentRequestBuilder newAppContext();
}
