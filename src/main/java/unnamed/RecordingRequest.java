package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.recording.Recording;

/**
 * Maps a stored recording to one with the new playback position, as RecordingRepository.savePosition
 * applies it. near means playback stopped inside the last minute: the recording counts as watched
 * through, so no resume point is kept; otherwise the position in seconds becomes the resume point.
 * Either way the time of playing is now.
 */
public final class RecordingRequest implements Function1<Recording, Recording> {
    public final boolean near;
    public final int positionSec;

    public RecordingRequest(boolean near, int positionSec) {
        this.near = near;
        this.positionSec = positionSec;
    }

    @Override
    public Recording invoke(Recording r) {
        // mask bits 28 (watchedSeconds), 29 (lastPlayed) and 30 (resumable) are cleared: those are
        // replaced, every other value stays.
        int mask = ~((1 << 28) | (1 << 29) | (1 << 30));
        return Recording.copy(r, null, null, null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, 0L, null,
                near ? 0 : positionSec, System.currentTimeMillis(), near || r.resumable, null, false,
                null, null, mask, -1);
    }
}
