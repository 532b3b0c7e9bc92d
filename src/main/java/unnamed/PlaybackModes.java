package unnamed;

import java.util.BitSet;

/** Which playback modes are switched on, by mode number (SwitchingSupplier kind 1 switches mode 3 off). */
public final class PlaybackModes {
    private static final BitSet enabled = new BitSet();

    private PlaybackModes() {
    }

    public static synchronized void setMode(int mode, boolean on) {
        enabled.set(mode, on);
    }

    public static synchronized boolean isEnabled(int mode) {
        return enabled.get(mode);
    }
}
