package unnamed;

/**
 * A remote playback's volume: how it can be controlled, its maximum and current volume and the
 * control's id. The platform's requests (RemoteVolumeProvider) come in through setVolumeTo and
 * adjustVolume, which hand them to onStarted (set) and onStopped (adjust).
 */
public abstract class VolumeController {
    public final int volumeControl;
    public final String controlId;
    public final int maxVolume;
    public int currentVolume;

    public VolumeController(int volumeControl, String controlId, int maxVolume, int currentVolume) {
        this.volumeControl = volumeControl;
        this.controlId = controlId;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
    }

    public void onStarted(int volume) {
    }

    public void onStopped(int direction) {
    }

    public final void setVolumeTo(int volume) {
        onStarted(volume);
    }

    public final void adjustVolume(int direction) {
        onStopped(direction);
    }
}
