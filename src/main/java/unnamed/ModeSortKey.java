package unnamed;

import android.view.Display;

import kotlin.jvm.functions.Function1;

/**
 * The key that DisplayModeHelper orders the screen's own display modes by (kind 0: the refresh
 * rate, lowest first), so the first of them is the plainest mode of the screen's resolution.
 */
public final class ModeSortKey implements Function1<Display.Mode, Float> {
    public final int kind;

    public ModeSortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Float invoke(Display.Mode mode) {
        return mode.getRefreshRate();
    }
}
