package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

/** One group of Tracks: its track group and, per track, whether that track is selected. */
public final class TrackGroupInfo {
    public final TrackGroup trackGroup;
    public final boolean[] trackSelected;

    public TrackGroupInfo(TrackGroup trackGroup, boolean[] trackSelected) {
        this.trackGroup = trackGroup;
        this.trackSelected = trackSelected.clone();
    }
}
