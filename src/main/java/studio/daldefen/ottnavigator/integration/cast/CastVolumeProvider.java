/*
 * Lets media controllers set the cast device's volume on a 0 to 100 scale, passing changes to the
 * session and keeping the provider's own value in step.
 */
package studio.daldefen.ottnavigator.integration.cast;

import unnamed.MathUtils;
import androidx.media.VolumeProviderCompat;

public final class CastVolumeProvider extends VolumeProviderCompat {

    public final DlnaCast.Session session;

    public CastVolumeProvider(DlnaCast.Session session, int i) {
        // The volume is absolute with a maximum of 100, and the starting value is taken from the
        // argument.
        super(VOLUME_CONTROL_ABSOLUTE, 100, i);
        this.session = session;
    }

    @Override
    public final void onSetVolumeTo(int i) {
        this.session.setVolume(i);
        // The raw value goes to the session, and only the value stored in the provider is clamped
        // to 0 to 100.
        setCurrentVolume(MathUtils.clamp(i, 0, 100));
    }

    @Override
    public final void onAdjustVolume(int i) {
        DlnaCast.Session session = this.session;
        // The base is the session's reported volume when it is known (zero or more), otherwise the
        // provider's own value. Each step moves by 5: for example, a base of 40 with a step of +1
        // gives 45, and a base of 98 with +1 clamps to 100.
        int base = session.volume >= 0 ? session.volume : getCurrentVolume();
        int newValue = MathUtils.clamp(i * 5 + base, 0, 100);
        session.setVolume(newValue);
        setCurrentVolume(newValue);
    }

}
