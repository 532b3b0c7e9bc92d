package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import studio.daldefen.ottnavigator.integration.cast.CastService;
import studio.daldefen.ottnavigator.integration.cast.CastVolumeProvider;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;

/**
 * Hands the cast service's media session a remote volume (CastVolumeProvider) for the renderer of
 * a session, starting at the volume the renderer reported (ConditionalTask 1 reads it; -1 when it
 * told none). Runs on the main thread; a session the service has left since is skipped.
 */
public final class VolumeUpdate implements Runnable {
    public final CastService service;
    public final DlnaCast.Session session;
    public final MediaSessionCompat mediaSession;
    public final int currentVolume;

    public VolumeUpdate(CastService service, DlnaCast.Session session, MediaSessionCompat mediaSession, int currentVolume) {
        this.service = service;
        this.session = session;
        this.mediaSession = mediaSession;
        this.currentVolume = currentVolume;
    }

    @Override
    public final void run() {
        if (this.service.session != this.session) {
            return;
        }
        this.mediaSession.setPlaybackToRemote(new CastVolumeProvider(this.session, this.currentVolume));
    }
}
