/*
 * Adapts the platform VolumeProvider to a VolumeController. The system's onAdjustVolume and
 * onSetVolumeTo calls are forwarded, with their arguments unchanged, to the controller given at
 * construction.
 */
package unnamed;

import android.media.VolumeProvider;

public final class RemoteVolumeProvider extends VolumeProvider {
    public final VolumeController callback;

    public RemoteVolumeProvider(VolumeController controller, int volumeControl, int maxVolume, int currentVolume, String controlId) {
        super(volumeControl, maxVolume, currentVolume, controlId);
        this.callback = controller;
    }

    @Override // android.media.VolumeProvider
    public final void onAdjustVolume(int direction) {
        this.callback.adjustVolume(direction);
    }

    @Override // android.media.VolumeProvider
    public final void onSetVolumeTo(int volume) {
        this.callback.setVolumeTo(volume);
    }
}
