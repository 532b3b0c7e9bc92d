package unnamed;

/**
 * Stand-in for the ad SDK's ad-event reporter, built on the tracking client (ServiceFactory14) and
 * told each ad event by MultiDelegate and ParcelableForwarder; the SDK's reporting service is not
 * rebuilt: it keeps its client and reports no event.
 */
public final class MediaBuilder {
    public final TrackingClient client;

    public MediaBuilder(TrackingClient client) {
        this.client = client;
    }

    public final void dispatch(ResponseInfoParcel response) {
    }

    public final void refresh() {
    }

    public final void onMessage(String action, String message) {
    }

    public final void onFinish() {
    }

    public final void onEvent(ParcelableRecord record) {
    }

    public final void onEvent(ResponseInfoParcel info) {
    }

    public final void onReady() {
    }

    public final void onStateChanged() {
    }

    public final void onPageLoaded() {
    }

    public final void onResume() {
    }

    public final void onCreate() {
    }
}
