package unnamed;

/**
 * Stand-in for the ad SDK's internals: an ad video's controller as StateChangeRunnable reports its
 * state changes through it (under the lock): whether the start was reported, the remote listener
 * of the video's events and the ad view's client told when the video ends. The ad SDK's video
 * controllers are not rebuilt, so nothing makes one.
 */
public abstract class VideoStateController extends MediaContentHolder {
    public boolean startReported;
    public VideoEventsRemote videoEvents;
    public InputHandler delegate;
}
