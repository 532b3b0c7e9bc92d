package unnamed;

/** Stand-in for the ad SDK's internals: sends a tracking ping URL; no ad is loaded, so it only logs the ping. */
public final class Sender {
    public final void send(String url, String trackingTag, EventLogger requestParams) {
        AdsLogBase.debug("Ping not sent (no ad service): " + url);
    }
}
