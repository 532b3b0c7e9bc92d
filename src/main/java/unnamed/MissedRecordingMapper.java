/*
 * Function that maps a Recording to a copy in State.MISSED with the string "missed", carrying the
 * start time given at construction into every copy.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.recording.Recording;

public final class MissedRecordingMapper implements Function1 {
    public final long startTime;

    public MissedRecordingMapper(long j) {
        this.startTime = j;
    }

    @Override
    public final Object invoke(Object obj) {
        Recording recording = (Recording) obj;
        return Recording.copy(recording, Recording.State.MISSED, "missed", null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, this.startTime, null, 0, 0L, false, null, false, null, null, -33579009, 15);
    }
}
