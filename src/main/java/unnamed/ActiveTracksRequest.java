package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * The request that makes the given track ids the active ones of a cast media session
 * (AudioTrackSelector enqueues it after picking the audio track of the preferred language).
 */
public final class ActiveTracksRequest implements Runnable {
    public final RemoteMediaClient client;
    public final long[] trackIds;

    public ActiveTracksRequest(RemoteMediaClient client, long[] trackIds) {
        this.client = client;
        this.trackIds = trackIds;
    }

    @Override
    public void run() {
        client.setActiveMediaTracks(trackIds);
    }
}
