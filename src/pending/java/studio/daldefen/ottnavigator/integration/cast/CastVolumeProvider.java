package studio.daldefen.ottnavigator.integration.cast;

import unnamed.MathUtils;
import unnamed.VolumeController;

public final class CastVolumeProvider extends VolumeController {

    public final DlnaCast.Session session;

    public CastVolumeProvider(DlnaCast.Session session, int i) {
        super(2, null, 100, i);
        this.session = session;
    }

    @Override
    public final void onSetVolumeTo(int i) {
        this.session.setVolume(i);
        // The stored and reported volume is clamped to 0–100.
        this.currentVolume = MathUtils.clamp(i, 0, 100);
        this.getVolumeProvider().setCurrentVolume(this.currentVolume);
    }

    @Override
    public final void onAdjustVolume(int i) {
        DlnaCast.Session session = this.session;
        int base = session.volume >= 0 ? session.volume : this.currentVolume;
        // Each step moves the volume by 5. For example, base 42 and a step of -1 give 37. A
        // negative session volume falls back to the stored value.
        int newValue = MathUtils.clamp(i * 5 + base, 0, 100);
        session.setVolume(newValue);
        this.currentVolume = newValue;
        this.getVolumeProvider().setCurrentVolume(this.currentVolume);
    }

}
