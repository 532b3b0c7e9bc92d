package unnamed;

import java.util.Objects;

/**
 * A programme of a channel's archive that the live player plays: the guide entry, where in it
 * playback starts, and the kind of stream (archive, timeshift, a show picked by its times).
 */
public class MediaSource {
    public final ProgramEntry program;
    /** Set when the guide entry was guessed and is to be reloaded from the guide. */
    public final boolean needsRefresh;
    public int type = 1;
    /** Where playback starts, in ms from the programme's start. */
    public long offsetMs;

    public MediaSource(ProgramEntry program, boolean needsRefresh) {
        this.program = program;
        this.needsRefresh = needsRefresh;
    }

    /** A show given by its start and end in whole seconds, on the channel with {@code channelKey}. */
    public MediaSource(int startSec, String title, int endSec, String channelKey) {
        this(new ProgramEntry(startSec * 1000L, endSec * 1000L, channelKey), false);
        this.program.title = title;
    }

    private static long now() {
        return System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    public long getTimeMs() {
        return this.offsetMs;
    }

    public long getOffset() {
        return this.offsetMs;
    }

    public long getStartTime() {
        return this.program.startTime;
    }

    public long getEndTime() {
        return this.program.endTime;
    }

    public int durationSeconds() {
        return (int) ((this.program.endTime - this.program.startTime) / 1000L);
    }

    /** Whether the programme has not ended yet by the corrected clock. */
    public boolean isOngoing() {
        return this.program.endTime > now();
    }

    /** Changes whenever the programme's title, times or episode change. */
    public int getRevision() {
        return Objects.hash(this.program.title, this.program.startTime, this.program.endTime, this.program.episodeTitle,
                this.program.seasonNumber, this.program.episodeNumber);
    }

    /** The same channel and the same start time make the same programme. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaSource)) {
            return false;
        }
        MediaSource other = (MediaSource) o;
        return this.program.startTime == other.program.startTime && Objects.equals(this.program.separator, other.program.separator);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.program.startTime, this.program.separator);
    }
}
