package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Recording;

/**
 * The recording after holes were filled from the archive into its segmented tracks: the filled
 * holes leave its list, their bytes add to its size, and a recording that failed only for its
 * gaps is complete once none is left.
 */
public final class PatchedRecordingUpdate implements Function1 {
    private static final int STATE = 13;
    private static final int PROBLEM = 14;
    private static final int SIZE = 20;
    private static final int RECORDED = 22;
    private static final int GAP_COUNT = 23;

    public final List filled;
    public final ListHolder bytes;
    public final long filledDuration;

    public PatchedRecordingUpdate(List filled, ListHolder bytes, long filledDuration) {
        this.filled = filled;
        this.bytes = bytes;
        this.filledDuration = filledDuration;
    }

    @Override
    public final Object invoke(Object obj) {
        Recording recording = (Recording) obj;
        List left = new ArrayList(recording.holes);
        left.removeAll(new HashSet(filled));
        boolean onlyGaps = Objects.equals(recording.problem, "gaps");
        Recording.RecordingState state = recording.state == Recording.RecordingState.ERROR && onlyGaps && left.isEmpty()
                ? Recording.RecordingState.COMPLETED : recording.state;
        String problem = onlyGaps && left.isEmpty() ? null : recording.problem;
        // The recorded time is counted as RecordingUpdate counts it for whole-file recordings.
        long recorded = Math.max(0L, recording.timeMs - filledDuration);
        // Every value but these and the holes (mask2 bit 0) keeps what the recording has.
        int mask = ~((1 << STATE) | (1 << PROBLEM) | (1 << SIZE) | (1 << RECORDED) | (1 << GAP_COUNT));
        return Recording.copy(recording, state, problem, null, null, null, null, 0, recording.size + bytes.value, 0L, recorded,
                Math.max(0, recording.gapCount - filled.size()), 0L, 0L, null, 0, 0L, false, left, false, null, null,
                mask, ~1);
    }
}
