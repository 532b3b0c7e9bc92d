package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/** Cues that a subtitle parser read from one sample, with their start and duration (C.TIME_UNSET when the sample's own). */
public final class SubtitleEvent {
    public final long startTimeUs;
    public final long durationUs;
    public final List<Cue> cues;

    public SubtitleEvent(long startTimeUs, long durationUs, List<Cue> cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
