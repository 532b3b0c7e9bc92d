/*
 * Maps an integer tint-mode value to a PorterDuff.Mode through a fixed switch, returning the
 * caller's default for any value it does not list.
 */
package unnamed;

import android.graphics.PorterDuff;

/** Reads a tintMode attribute value (the platform's enum numbers) as a PorterDuff mode. */
public final class PorterDuffHelper {
    private PorterDuffHelper() {
    }

    /**
     * Only six values are recognised; any other value, including 0 or a negative number, returns
     * defaultMode as passed, even when that is null.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
