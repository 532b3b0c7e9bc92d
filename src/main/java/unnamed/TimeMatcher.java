package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The test TeleguideManager.findMatching puts to a channel's programmes: the programme airs at
 * the time (starts at or before it, ends after it). shifted tells that the time is a shifted
 * (archive) one; it only changes the window of programmes that findMatching reads.
 */
public final class TimeMatcher implements Function1<Object, Boolean> {
    public final long timestamp;
    public final boolean shifted;

    public TimeMatcher(long timestamp, boolean shifted) {
        this.timestamp = timestamp;
        this.shifted = shifted;
    }

    @Override
    public Boolean invoke(Object entry) {
        ProgramEntry program = (ProgramEntry) entry;
        return program.startTime <= timestamp && timestamp < program.endTime;
    }
}
