/*
 * Holds one snapshot of player state: timeline, current and loading period, positions, playback
 * state and error, track selection and play-when-ready flags. All fields are final except the four
 * position and timing values, which are volatile so they can be updated in place and read across
 * threads. Every other change goes through a with method that builds a copy and replaces only the
 * fields it names, leaving the receiver unchanged. createDummy gives the starting value, and
 * isPlaying derives the playing state from three fields.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.TrackGroupArray;

import android.os.SystemClock;
import com.google.android.exoplayer2.C;

import java.util.List;

public final class PlaybackInfo {
    /**
     * Shared placeholder id whose uid is a fresh Object and whose window sequence number is -1, so
     * it matches no real period; createDummy uses it for both the current and the loading period.
     */
    public static final MediaPeriodId DUMMY_PERIOD_ID = new MediaPeriodId(new Object(), -1L);
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    /**
     * Content position the caller asked for, kept apart from the resolved contentPositionUs;
     * C.TIME_UNSET in the dummy state.
     */
    public final long requestedContentPositionUs;
    public final long contentPositionUs;
    public final int playbackState;
    public final com.google.android.exoplayer2.ExoPlaybackException playbackError;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult;
    public final List staticMetadata;
    public final MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;
    public final int playbackSuppressionReason;
    public final int pendingSeekCount;
    public final com.google.android.exoplayer2.PlaybackParameters playbackParameters;
    /**
     * The four volatile fields can also be written after construction; a with copy takes whatever
     * values they hold at the moment it is made.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public volatile long timestampUs;

    /**
     * Stores every argument as given, with no checks; null is accepted, as createDummy passes a
     * null error.
     */
    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedContentPositionUs, long contentPositionUs, int playbackState, com.google.android.exoplayer2.ExoPlaybackException playbackError, boolean isLoading, TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult, List staticMetadata, MediaPeriodId loadingPeriodId, boolean playWhenReady, int playbackSuppressionReason, int pendingSeekCount, com.google.android.exoplayer2.PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, long timestampUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.pendingSeekCount = pendingSeekCount;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.timestampUs = timestampUs;
    }

    /**
     * Besides the defaults in the comment below, play-when-ready starts false, the suppression
     * reason is 1, the requested content position is C.TIME_UNSET and the metadata is an empty
     * immutable list.
     */
    public static PlaybackInfo createDummy(com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult) {
        // With an empty timeline no real period can be resolved, so the placeholder id stands in
        // for both periods.
        Timeline timeline = Timeline.EMPTY;
        TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
        // The state starts idle with no error, not loading, with no pending seeks, and with every
        // position and buffered value at 0.
        return new PlaybackInfo(timeline, DUMMY_PERIOD_ID, C.TIME_UNSET, 0L, com.google.android.exoplayer2.Player.STATE_IDLE, null, false, trackGroups, trackSelectorResult, com.google.common.collect.ImmutableList.of(), DUMMY_PERIOD_ID, false, 1, 0, com.google.android.exoplayer2.PlaybackParameters.DEFAULT, 0L, 0L, 0L, 0L);
    }

    /**
     * Only the loading period changes, so the playing period and the loading period can differ
     * afterwards.
     */
    public final PlaybackInfo withLoadingMediaPeriodId(MediaPeriodId loadingPeriodId) {
        boolean playWhenReady = this.playWhenReady;
        int playbackSuppressionReason = this.playbackSuppressionReason;
        int pendingSeekCount = this.pendingSeekCount;
        com.google.android.exoplayer2.PlaybackParameters playbackParameters = this.playbackParameters;
        long bufferedPositionUs = this.bufferedPositionUs;
        long totalBufferedDurationUs = this.totalBufferedDurationUs;
        long positionUs = this.positionUs;
        long timestampUs = this.timestampUs;
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, timestampUs);
    }

    /**
     * Replaces the period, the positions and the track data together, and keeps state, error,
     * loading and play-when-ready flags and bufferedPositionUs.
     */
    public final PlaybackInfo withNewPosition(MediaPeriodId periodId, long positionUs, long requestedContentPositionUs, long contentPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult, List staticMetadata) {
        MediaPeriodId loadingPeriodId = this.loadingPeriodId;
        boolean playWhenReady = this.playWhenReady;
        int playbackSuppressionReason = this.playbackSuppressionReason;
        int pendingSeekCount = this.pendingSeekCount;
        com.google.android.exoplayer2.PlaybackParameters playbackParameters = this.playbackParameters;
        long bufferedPositionUs = this.bufferedPositionUs;
        // SystemClock.elapsedRealtime() counts milliseconds since boot and is read here, so
        // timestampUs records when this copy was built.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        return new PlaybackInfo(this.timeline, periodId, requestedContentPositionUs, contentPositionUs, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, elapsedRealtime);
    }

    /**
     * The argument order (suppression reason, then seek count, then flag) differs from the
     * constructor's, so callers must match arguments by name, not by position.
     */
    public final PlaybackInfo withPlayWhenReady(int playbackSuppressionReason, int pendingSeekCount, boolean playWhenReady) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, playWhenReady, playbackSuppressionReason, pendingSeekCount, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.timestampUs);
    }

    /**
     * Only the error changes; passing null clears it while keeping the playback state.
     */
    public final PlaybackInfo withPlaybackError(com.google.android.exoplayer2.ExoPlaybackException playbackError) {
        boolean isLoading = this.isLoading;
        TrackGroupArray trackGroups = this.trackGroups;
        com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult = this.trackSelectorResult;
        List staticMetadata = this.staticMetadata;
        MediaPeriodId loadingPeriodId = this.loadingPeriodId;
        boolean playWhenReady = this.playWhenReady;
        int playbackSuppressionReason = this.playbackSuppressionReason;
        int pendingSeekCount = this.pendingSeekCount;
        com.google.android.exoplayer2.PlaybackParameters playbackParameters = this.playbackParameters;
        long bufferedPositionUs = this.bufferedPositionUs;
        long totalBufferedDurationUs = this.totalBufferedDurationUs;
        long positionUs = this.positionUs;
        long timestampUs = this.timestampUs;
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.contentPositionUs, this.playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, timestampUs);
    }

    /**
     * Swaps only the playback state; the error is kept, so a changed state does not clear a stored
     * error.
     */
    public final PlaybackInfo withPlaybackState(int i) {
        com.google.android.exoplayer2.ExoPlaybackException playbackError = this.playbackError;
        boolean isLoading = this.isLoading;
        TrackGroupArray trackGroups = this.trackGroups;
        com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult = this.trackSelectorResult;
        List staticMetadata = this.staticMetadata;
        MediaPeriodId loadingPeriodId = this.loadingPeriodId;
        boolean playWhenReady = this.playWhenReady;
        int playbackSuppressionReason = this.playbackSuppressionReason;
        int pendingSeekCount = this.pendingSeekCount;
        com.google.android.exoplayer2.PlaybackParameters playbackParameters = this.playbackParameters;
        long bufferedPositionUs = this.bufferedPositionUs;
        long totalBufferedDurationUs = this.totalBufferedDurationUs;
        long positionUs = this.positionUs;
        long timestampUs = this.timestampUs;
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.contentPositionUs, i, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, timestampUs);
    }

    /**
     * Replaces only the timeline; period ids and positions carry over as they are.
     */
    public final PlaybackInfo withTimeline(Timeline timeline) {
        return new PlaybackInfo(timeline, this.periodId, this.requestedContentPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.pendingSeekCount, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.timestampUs);
    }

    /**
     * Playing needs state 3 (Player.STATE_READY), play-when-ready on and no pending seeks; e.g.
     * READY with pendingSeekCount 1 is not playing.
     */
    public final boolean isPlaying() {
        return this.playbackState == 3 && this.playWhenReady && this.pendingSeekCount == 0;
    }
}
