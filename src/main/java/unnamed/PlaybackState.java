/*
 * Holds one snapshot of a media player's state in ExoPlayer types. createEmpty builds the starting
 * snapshot. Each copyWith method returns a new instance that copies every field except the ones it
 * takes as arguments, so callers replace the whole object rather than edit it. Only the buffered
 * position, total buffered duration and position fields are volatile and non-final, so they alone
 * can change on an existing instance, and each copy reads their values as they stand when it is
 * made.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

public final class PlaybackState {

    /**
     * Shared placeholder whose uid is a new Object that nothing else holds. createEmpty uses it
     * for both the current period and the loading period.
     */
    public static final MediaSource.MediaPeriodId EMPTY_PERIOD_ID =
        new MediaSource.MediaPeriodId(new Object());

    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    /**
     * Position in microseconds that was asked for; the empty snapshot sets it to C.TIME_UNSET.
     */
    public final long requestedPositionUs;
    public final long discontinuityPositionUs;
    public final int playbackState;
    /**
     * Null when there is no error. copyWithError stores its argument as given, so passing null
     * clears the error.
     */
    public final ExoPlaybackException error;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final TrackSelection trackSelection;
    public final List<Metadata> metadata;
    /**
     * Can differ from periodId. Only copyWithLoadingPeriodId changes it; copyWithNewPosition
     * copies it unchanged.
     */
    public final MediaSource.MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;
    /**
     * Set only together with playWhenReady, through copyWithPlayWhenReady.
     */
    public final int suppressionReason;
    public final PlaybackParameters playbackSpeed;
    /**
     * Writes to these three volatile fields on one thread are seen by readers on other threads
     * without building a new snapshot. Every other field needs a copy to change.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public final boolean offloadSchedulingEnabled;
    public final boolean sleepingForOffload;

    /**
     * Stores each argument as given, with no checks. metadata keeps the caller's own list
     * instance.
     */
    public PlaybackState(
        Timeline timeline, MediaSource.MediaPeriodId periodId, long requestedPositionUs, long discontinuityPositionUs,
            int playbackState, ExoPlaybackException error, boolean isLoading, TrackGroupArray trackGroups, TrackSelection trackSelection,
            List<Metadata> metadata, MediaSource.MediaPeriodId loadingPeriodId, boolean playWhenReady, int suppressionReason,
            PlaybackParameters playbackSpeed, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs,
            boolean offloadSchedulingEnabled, boolean sleepingForOffload) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.discontinuityPositionUs = discontinuityPositionUs;
        this.playbackState = playbackState;
        this.error = error;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelection = trackSelection;
        this.metadata = metadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.suppressionReason = suppressionReason;
        this.playbackSpeed = playbackSpeed;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.offloadSchedulingEnabled = offloadSchedulingEnabled;
        this.sleepingForOffload = sleepingForOffload;
    }

    /**
     * Starting snapshot with an empty timeline and empty track groups, placeholder period ids, an
     * unset requested position and zero positions. It has no error, is not loading and does not
     * play when ready. Only the track selection comes from the caller. metadata is an empty Guava
     * ImmutableList, so adding to it throws.
     */
    public static PlaybackState createEmpty(TrackSelection trackSelection) {
        return new PlaybackState(
            /* timeline= */ Timeline.EMPTY,
            /* periodId= */ EMPTY_PERIOD_ID,
            /* requestedPositionUs= */ C.TIME_UNSET,
            /* discontinuityPositionUs= */ 0L,
            /* playbackState= */ 1,
            /* error= */ null,
            /* isLoading= */ false,
            /* trackGroups= */ TrackGroupArray.EMPTY,
            /* trackSelection= */ trackSelection,
            /* metadata= */ com.google.common.collect.ImmutableList.of(),
            /* loadingPeriodId= */ EMPTY_PERIOD_ID,
            /* playWhenReady= */ false,
            /* suppressionReason= */ 0,
            /* playbackSpeed= */ PlaybackParameters.DEFAULT,
            /* bufferedPositionUs= */ 0L,
            /* totalBufferedDurationUs= */ 0L,
            /* positionUs= */ 0L,
            /* offloadSchedulingEnabled= */ false,
            /* sleepingForOffload= */ false);
    }

    /**
     * Changes only the loading period. The three volatile values are copied as they read at the
     * time of the call.
     */
    public final PlaybackState copyWithLoadingPeriodId(MediaSource.MediaPeriodId loadingPeriodId) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            discontinuityPositionUs,
            playbackState,
            error,
            isLoading,
            trackGroups,
            trackSelection,
            metadata,
            loadingPeriodId,
            playWhenReady,
            suppressionReason,
            playbackSpeed,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            offloadSchedulingEnabled,
            sleepingForOffload);
    }

    /**
     * Replaces the current period, position, requested and discontinuity positions, buffered
     * duration and track data in one step. bufferedPositionUs and loadingPeriodId are copied
     * unchanged. The argument order differs from the constructor's: positionUs comes right after
     * periodId.
     */
    public final PlaybackState copyWithNewPosition(
        MediaSource.MediaPeriodId periodId, long positionUs,
            long requestedPositionUs, long discontinuityPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups,
            TrackSelection trackSelection, List<Metadata> metadata) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            discontinuityPositionUs,
            playbackState,
            error,
            isLoading,
            trackGroups,
            trackSelection,
            metadata,
            loadingPeriodId,
            playWhenReady,
            suppressionReason,
            playbackSpeed,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            offloadSchedulingEnabled,
            sleepingForOffload);
    }

    /**
     * Changes only offloadSchedulingEnabled; sleepingForOffload is copied unchanged even when
     * scheduling is turned off.
     */
    public final PlaybackState copyWithOffloadSchedulingEnabled(boolean offloadSchedulingEnabled) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            discontinuityPositionUs,
            playbackState,
            error,
            isLoading,
            trackGroups,
            trackSelection,
            metadata,
            loadingPeriodId,
            playWhenReady,
            suppressionReason,
            playbackSpeed,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            offloadSchedulingEnabled,
            sleepingForOffload);
    }

    /**
     * Takes suppressionReason before playWhenReady, the reverse of the constructor's order, and
     * sets both.
     */
    public final PlaybackState copyWithPlayWhenReady(
        int suppressionReason, boolean playWhenReady) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            discontinuityPositionUs,
            playbackState,
            error,
            isLoading,
            trackGroups,
            trackSelection,
            metadata,
            loadingPeriodId,
            playWhenReady,
            suppressionReason,
            playbackSpeed,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            offloadSchedulingEnabled,
            sleepingForOffload);
    }

    /**
     * Sets only the error; playbackState is copied unchanged.
     */
    public final PlaybackState copyWithError(
        ExoPlaybackException error) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            discontinuityPositionUs,
            playbackState,
            error,
            isLoading,
            trackGroups,
            trackSelection,
            metadata,
            loadingPeriodId,
            playWhenReady,
            suppressionReason,
            playbackSpeed,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            offloadSchedulingEnabled,
            sleepingForOffload);
    }

    /**
     * Replaces only the playback parameters.
     */
    public final PlaybackState copyWithPlaybackSpeed(
        PlaybackParameters playbackSpeed) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            discontinuityPositionUs,
            playbackState,
            error,
            isLoading,
            trackGroups,
            trackSelection,
            metadata,
            loadingPeriodId,
            playWhenReady,
            suppressionReason,
            playbackSpeed,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            offloadSchedulingEnabled,
            sleepingForOffload);
    }

    /**
     * Replaces only the state code. Nothing here ties it to error or isLoading.
     */
    public final PlaybackState copyWithPlaybackState(
        int playbackState) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            discontinuityPositionUs,
            playbackState,
            error,
            isLoading,
            trackGroups,
            trackSelection,
            metadata,
            loadingPeriodId,
            playWhenReady,
            suppressionReason,
            playbackSpeed,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            offloadSchedulingEnabled,
            sleepingForOffload);
    }

    /**
     * Swaps the timeline but keeps periodId and loadingPeriodId without checking that they belong
     * to the new timeline.
     */
    public final PlaybackState copyWithTimeline(
        Timeline timeline) {
        return new PlaybackState(
            timeline,
            periodId,
            requestedPositionUs,
            discontinuityPositionUs,
            playbackState,
            error,
            isLoading,
            trackGroups,
            trackSelection,
            metadata,
            loadingPeriodId,
            playWhenReady,
            suppressionReason,
            playbackSpeed,
            bufferedPositionUs,
            totalBufferedDurationUs,
            positionUs,
            offloadSchedulingEnabled,
            sleepingForOffload);
    }
}
