/*
 * Function object that copies a recording into an interrupted state, using an end time fixed when
 * the object is built.
 */
package unnamed;

import studio.daldefen.ottnavigator.recording.Recording;

public final class InterruptedStateUpdater implements KtFunction1 {
    public final long endTimeMs;
    public InterruptedStateUpdater(long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    @Override
    public final Object invoke(Object obj) {
        Recording recording = (Recording) obj;
        // A recorded size of 0 gives FAILED, and 1 or more gives PARTIAL. The copy also carries
        // the text "interrupted" and this object's endTimeMs.
        return Recording.copy(recording, recording.recordedSize > 0L ? Recording.Status.PARTIAL : Recording.Status.FAILED,
                "interrupted",
                null, null, null, null,
                0, 0L, 0L, 0L, 0, 0L, this.endTimeMs,
                null, 0, 0L, false, null,
                false, null, null, -33579009, 15);
    }
}
