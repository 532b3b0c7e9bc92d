package unnamed;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * Stops the VLC preview engine's player; when the engine is being released, the player lets go of
 * its views and is released too.
 */
public final class StopTask implements Action<UnitObject> {
    public final MediaPlayer mediaPlayer;
    public final boolean release;

    public StopTask(MediaPlayer mediaPlayer, boolean release) {
        this.mediaPlayer = mediaPlayer;
        this.release = release;
    }

    @Override
    public UnitObject invoke() {
        mediaPlayer.stop();
        if (release) {
            IVLCVout vout = mediaPlayer.getVLCVout();
            if (vout.areViewsAttached()) {
                vout.detachViews();
            }
            mediaPlayer.setEventListener(null);
            mediaPlayer.release();
        }
        return UnitObject.instance;
    }
}
