package unnamed;

/**
 * The rewind and fast-forward steps of the VOD player: each tick of the seek ticker moves the
 * position by the step's offset. Between the slowest rewind and the slowest forward lies normal
 * playback, which is no step (null).
 */
public enum SpeedSteps {
    REWIND_4(-120000L),
    REWIND_3(-60000L),
    REWIND_2(-30000L),
    REWIND_1(-10000L),
    FORWARD_1(10000L),
    FORWARD_2(30000L),
    FORWARD_3(60000L),
    FORWARD_4(120000L);

    /** How far one tick moves, in ms. */
    public final long offsetMs;

    SpeedSteps(long offsetMs) {
        this.offsetMs = offsetMs;
    }

    /**
     * The step {@code direction} (+1 faster forward, -1 faster back) away from {@code current};
     * null (normal playback) lies between REWIND_1 and FORWARD_1. The ends stay where they are.
     */
    public static SpeedSteps step(SpeedSteps current, int direction) {
        SpeedSteps[] steps = values();
        int forwardStart = FORWARD_1.ordinal();
        // Positions on a line where normal playback sits between the rewinds and the forwards.
        int position = current == null ? forwardStart : (current.ordinal() < forwardStart ? current.ordinal() : current.ordinal() + 1);
        int next = Math.max(0, Math.min(steps.length, position + Integer.signum(direction)));
        if (next == forwardStart) {
            return null;
        }
        return steps[next < forwardStart ? next : next - 1];
    }
}
