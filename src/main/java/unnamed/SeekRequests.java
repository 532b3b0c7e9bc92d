package unnamed;

import studio.daldefen.ottnavigator.VodPlayer;

/** The live player's pending seek keys as a time offset. */
public final class SeekRequests {
    private SeekRequests() {
    }

    /**
     * The offset, in ms, that the accumulated seek level stands for: one step per level, the same
     * step as the VOD player's seek keys (VodPlayer.SEEK_STEP_MS); 0 without a pending seek.
     */
    public static long offsetOf(SeekingState state) {
        return state == null ? 0L : VodPlayer.stepSeekOffset(0L, state.level);
    }
}
