package unnamed;

/** Offsets of the VOD player's rewind and fast-forward steps. */
public final class SpeedUtils {
    private SpeedUtils() {
    }

    /** How far one tick of {@code step} moves the position, in ms. */
    public static long offsetFor(SpeedSteps step) {
        return step.offsetMs;
    }
}
