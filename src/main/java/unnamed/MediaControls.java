package unnamed;

/**
 * Stand-in for the ad SDK's internals: the video controls of an ad overlay: shown while the host
 * is ready, hidden again by their hide timer; prepare runs once before the first refresh.
 */
public final class MediaControls {
    public final DelayedHider hideTimer = new DelayedHider(this);
    public boolean hostReady;
    public boolean prepared;
    public boolean visible;

    public void onHostReady() {
        hostReady = true;
    }

    public void prepare() {
        prepared = true;
    }

    /** Shows the controls again; the hide timer takes them away later. */
    public void refresh() {
        visible = hostReady;
    }
}
