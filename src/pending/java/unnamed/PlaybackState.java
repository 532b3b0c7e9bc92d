package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

/**
 * Immutable snapshot of player state, except the three volatile position fields. Each copyWith
 * method builds a new instance that changes only its named fields and carries every other field
 * over.
 */
public final class PlaybackState {

    /**
     * Shared placeholder id. createEmpty uses it for both periodId and loadingPeriodId.
     */
    public static final MediaPeriodSource.PeriodId EMPTY_PERIOD_ID =
        new MediaPeriodSource.PeriodId(new Object());

    public final MediaTimeline timeline;
    public final MediaPeriodSource.PeriodId periodId;
    public final long requestedPositionUs;
    public final long discontinuityPositionUs;
    public final int playbackState;
    public final PlaybackError error;
    public final boolean isLoading;
    public final TrackGroupList trackGroups;
    public final TrackSelection trackSelection;
    public final List<MetadataEntry> metadata;
    public final MediaPeriodSource.PeriodId loadingPeriodId;
    public final boolean playWhenReady;
    public final int suppressionReason;
    public final PlaybackSpeed playbackSpeed;
    /**
     * These three are volatile and non-final, so they can be updated in place without building a
     * new state and read from other threads. Any copy takes whatever values they hold when it is
     * made.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public final boolean offloadSchedulingEnabled;
    public final boolean sleepingForOffload;

    public PlaybackState(
        MediaTimeline timeline, MediaPeriodSource.PeriodId periodId, long requestedPositionUs, long discontinuityPositionUs,
            int playbackState, PlaybackError error, boolean isLoading, TrackGroupList trackGroups, TrackSelection trackSelection,
            List<MetadataEntry> metadata, MediaPeriodSource.PeriodId loadingPeriodId, boolean playWhenReady, int suppressionReason,
            PlaybackSpeed playbackSpeed, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs,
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
     * Starting state built around an empty timeline, empty tracks and metadata, and zeroed buffer
     * and position values. Only the track selection comes from the caller.
     */
    public static PlaybackState createEmpty(TrackSelection trackSelection) {
        return new PlaybackState(
            /* timeline= */ MediaTimeline.EMPTY,
            /* periodId= */ EMPTY_PERIOD_ID,
            /* requestedPositionUs= */ -9223372036854775807L,
            /* discontinuityPositionUs= */ 0L,
            /* playbackState= */ 1,
            /* error= */ null,
            /* isLoading= */ false,
            /* trackGroups= */ TrackGroupList.EMPTY,
            /* trackSelection= */ trackSelection,
            /* metadata= */ ImmutableEntryList.EMPTY,
            /* loadingPeriodId= */ EMPTY_PERIOD_ID,
            /* playWhenReady= */ false,
            /* suppressionReason= */ 0,
            /* playbackSpeed= */ PlaybackSpeed.DEFAULT,
            /* bufferedPositionUs= */ 0L,
            /* totalBufferedDurationUs= */ 0L,
            /* positionUs= */ 0L,
            /* offloadSchedulingEnabled= */ false,
            /* sleepingForOffload= */ false);
    }

    /**
     * Replaces only loadingPeriodId. periodId and every position field are kept.
     */
    public final PlaybackState copyWithLoadingPeriodId(MediaPeriodSource.PeriodId loadingPeriodId) {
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
     * Replaces the period, the three positions, total buffered duration, tracks and metadata
     * together. bufferedPositionUs and loadingPeriodId are carried over unchanged, so the caller
     * must update them separately if the new position needs it.
     */
    public final PlaybackState copyWithNewPosition(
        MediaPeriodSource.PeriodId periodId, long positionUs,
            long requestedPositionUs, long discontinuityPositionUs, long totalBufferedDurationUs, TrackGroupList trackGroups,
            TrackSelection trackSelection, List<MetadataEntry> metadata) {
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
     * Replaces only offloadSchedulingEnabled. sleepingForOffload is kept as is.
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
     * Parameter order is suppressionReason then playWhenReady, the reverse of the constructor.
     * Swapping arguments at a call site would compile silently only for matching types, so keep
     * this order in mind.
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
     * Replaces only error. playbackState is left untouched, so the caller sets it separately.
     */
    public final PlaybackState copyWithError(
        PlaybackError error) {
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
     * Replaces only playbackSpeed. All positions are kept.
     */
    public final PlaybackState copyWithPlaybackSpeed(
        PlaybackSpeed playbackSpeed) {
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
     * Replaces only playbackState. error and loading flags are kept.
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
     * Replaces only timeline. periodId, loadingPeriodId and positions are kept as they are.
     */
    public final PlaybackState copyWithTimeline(
        MediaTimeline timeline) {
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
