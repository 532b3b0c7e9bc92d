/*
 * A function that returns a copy of a Recording with the excluded holes removed. The copy takes
 * its part index, byte total and recording id from the writer config, and its time is made
 * relative to baseTime. A recording with the error "gaps" whose holes are all excluded has that
 * error cleared and, if it was in ERROR, becomes COMPLETED.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingPatcher;

public final class RecordingUpdate implements KtFunction1 {
    public final long baseTime;
    public final Set excluded;
    public final RecordingPatcher.ChunkWriter config;
    public final String recordingId;

    public RecordingUpdate(long baseTime, Set set, RecordingPatcher.ChunkWriter config, String recordingId) {
        this.baseTime = baseTime;
        this.excluded = set;
        this.config = config;
        this.recordingId = recordingId;
    }

    @Override
    public final Object invoke(Object obj) {
        Recording recording = (Recording) obj;
        long n = recording.timeMs;
        Recording.RecordingState recordingState = recording.state;
        String errorKey = recording.error;
        // The time is relative to baseTime and clamped at zero; for timeMs 5000 and baseTime 7000
        // the stored offset is 0.
        long n2 = n - baseTime;
        if (n2 < 0) {
            n2 = 0;
        }
        Iterable holes = recording.holes;
        Set set = excluded;
        // Holes listed in excluded are dropped; once none remain, the "gaps" error no longer
        // applies.
        List subtract = kotlin.collections.CollectionsKt.minus(holes, (Iterable) set);
        int fileIndex = config.partIndex;
        long totalBytes = config.totalBytes;
        // The "gaps" error is cleared whenever no holes remain, but the state changes to COMPLETED
        // only if it was ERROR. The gap count drops by the size of the excluded set, with a floor
        // of zero.
        return Recording.copy(recording, (recordingState != Recording.RecordingState.ERROR || !Objects2.equal(errorKey, "gaps") || !subtract.isEmpty()) ? recordingState : Recording.RecordingState.COMPLETED, (!Objects2.equal(errorKey, "gaps") || !subtract.isEmpty()) ? errorKey : null, null, null, recordingId, null, fileIndex, totalBytes, 0, n2, Math.max(0, recording.gapCount - set.size()), 0, 0, null, 0, 0, false, subtract, false, null, null, -14311425, 14);
    }
}
