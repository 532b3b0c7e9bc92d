package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

/**
 * Follows where an audio track is routed (the audio sink's routing listener holder): while
 * attached, each routing change of the track tells deviceCallback the device it now plays on.
 */
public final class RoutingObserver {
    /** The track followed; null once released. */
    public AudioTrack routingSource;
    public final RtpQos deviceCallback;
    public final RoutingListener listener;

    public RoutingObserver(AudioTrack audioTrack, RtpQos deviceCallback, Handler handler) {
        this.routingSource = audioTrack;
        this.deviceCallback = deviceCallback;
        this.listener = new RoutingListener(this);
        audioTrack.addOnRoutingChangedListener(listener, handler);
    }

    public void release() {
        if (routingSource != null) {
            routingSource.removeOnRoutingChangedListener(listener);
            routingSource = null;
        }
    }
}
