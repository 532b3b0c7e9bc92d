package unnamed;

/**
 * Stand-in for a hidden-string lookup whose result its one caller (StudioActivity.onKeyDown)
 * discards: the string is given its own name ("StartupTrace" and the index) and nothing is decoded.
 */
public final class StartupTrace {
    private StartupTrace() {
    }

    public static String begin(int index) {
        return "StartupTrace_" + index;
    }
}
