package unnamed;

/**
 * A stand-in for the ad SDK's internals: the size state of an ad web view (its kind, width and
 * height), as the SDK's graph hands it around. It only holds the numbers.
 */
public final class StateFlags {
    public final int kind;
    public final int width;
    public final int height;

    public StateFlags(int kind, int width, int height) {
        this.kind = kind;
        this.width = width;
        this.height = height;
    }

    /** The size state of an ad requested in the given size. */
    public static StateFlags fromFlags(AdRequestConfig config) {
        return new StateFlags(0, config.width, config.height);
    }
}
