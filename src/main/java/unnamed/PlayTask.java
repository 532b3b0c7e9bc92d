package unnamed;

import android.net.Uri;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Loads one source into the VLC preview engine's player, as the main VLC player's load does: the
 * user agent and the network caching go on the media, then it plays. A volume that the stop before
 * saved is set back first. A load that a stop or a newer load overtook does nothing.
 */
public final class PlayTask implements Action<UnitObject> {
    public final int sequenceId;
    public final VlcPlayerEngine engine;
    public final MediaPlayer mediaPlayer;
    public final LibVLC libVlc;
    public final String url;
    public final String userAgent;
    /** Network caching in milliseconds. */
    public final int caching;
    /** The level to restore, or -1 to leave the volume as it is. */
    public final int savedVolume;

    public PlayTask(int sequenceId, VlcPlayerEngine engine, MediaPlayer mediaPlayer, LibVLC libVlc, String url, String userAgent, int caching, int savedVolume) {
        this.sequenceId = sequenceId;
        this.engine = engine;
        this.mediaPlayer = mediaPlayer;
        this.libVlc = libVlc;
        this.url = url;
        this.userAgent = userAgent;
        this.caching = caching;
        this.savedVolume = savedVolume;
    }

    @Override
    public UnitObject invoke() {
        if (engine.requestCounter.get() != sequenceId) {
            return UnitObject.instance;
        }
        mediaPlayer.stop();
        Media media = new Media(libVlc, Uri.parse(url));
        if (userAgent != null) {
            media.addOption(":http-user-agent=" + userAgent);
        }
        media.addOption(":network-caching=" + caching);
        mediaPlayer.setMedia(media);
        media.release();
        if (savedVolume >= 0) {
            mediaPlayer.setVolume(savedVolume);
        }
        mediaPlayer.play();
        return UnitObject.instance;
    }
}
