package unnamed;

import com.google.android.exoplayer2.Timeline;

/** A playlist entry as the player keeps it (ExoPlayer's MediaSourceInfoHolder): its uid and its source's current timeline. */
public interface TimelineHolder {
    Object getUid();

    Timeline getTimeline();
}
