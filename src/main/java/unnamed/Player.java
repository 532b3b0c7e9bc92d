/*
 * Defines the contract for a media player that callers query and drive: play-when-ready, playback
 * state and errors, repeat and shuffle modes, stepping between items, positions and buffering,
 * playback parameters, tracks and timeline, and which commands are available. Objects registered
 * with addListener receive state changes until they are passed to removeListener. Listener extends
 * DeprecatedListener and gives every callback an empty default body, so an implementer overrides
 * only the events it needs. PositionInfo, Events and Commands are small holders with final fields
 * that travel through those callbacks, and each is compared by its field values rather than by
 * identity.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public interface Player {
    public abstract boolean getPlayWhenReady();

    public abstract void setPlayWhenReady(boolean b);

    public abstract int getPlaybackState();

    public abstract int getPlaybackSuppressionReason();

    public abstract boolean isPlaying();

    public abstract com.google.android.exoplayer2.PlaybackException getPlayerError();

    public abstract void prepare();

    public abstract int getRepeatMode();

    public abstract void setRepeatMode(int i);

    public abstract boolean getShuffleModeEnabled();

    public abstract void setShuffleModeEnabled(boolean b);

    public abstract boolean isLoading();

    public abstract void seekToNext();

    public abstract void seekToPrevious();

    public abstract boolean hasNext();

    public abstract int getMediaItemCount();

    public abstract int getNextWindowIndex();

    public abstract int getPreviousWindowIndex();

    public abstract long getSeekBackIncrement();

    public abstract com.google.android.exoplayer2.PlaybackParameters getPlaybackParameters();

    public abstract void setPlaybackParameters(com.google.android.exoplayer2.PlaybackParameters arg1);

    public abstract com.google.android.exoplayer2.source.TrackGroupArray getCurrentTrackGroups();

    public abstract com.google.android.exoplayer2.Timeline getCurrentTimeline();

    public abstract int getCurrentWindowIndex();

    public abstract long getDuration();

    public abstract long getCurrentPosition();

    public abstract long getBufferedPosition();

    public abstract long getTotalBufferedDuration();

    public abstract boolean isCommandAvailable(int i);

    public abstract Commands getAvailableCommands();

    public abstract Looper getApplicationLooper();

    public abstract void addListener(Listener listener);

    public abstract void removeListener(Listener listener);

    @Deprecated
    public abstract void setSkipSilenceEnabled(boolean b);

    public abstract long getContentBufferedPosition();

    public abstract long getContentPosition();

    public abstract void seekTo(int windowIndex, long positionMs);

    static interface Listener extends DeprecatedListener {
        @Override
        default void onPlaybackStateChanged(int state) {
        }

        @Override
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        @Override
        default void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {
        }

        @Override
        default void onEvents(Player player, Events events) {
        }

        @Override
        default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        }

        @Override
        default void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        default void onMediaMetadataChanged(com.google.android.exoplayer2.MediaMetadata mediaMetadata) {
        }

        @Override
        default void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray tracks) {
        }

        @Override
        default void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
        }

        @Override
        default void onAvailableCommandsChanged(Commands availableCommands) {
        }

        @Override
        default void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int reason) {
        }

        @Override
        default void onLoadingChanged(boolean isLoading) {
        }

        default void a(boolean enabled) {
        }

        default void onCues(List<com.google.android.exoplayer2.text.Cue> cues) {
        }

        default void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
        }

        default void onVolumeChanged(float volume) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo deviceInfo) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        @Override
        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        @Override
        default void onDeviceVolumeChanged(int volume) {
        }

        @Override
        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        @Override
        default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        }
    }

    /**
     * Serves as the supertype of Listener; onSeekProcessed and onPlayerStateChangedLegacy exist
     * only here, so every Listener inherits them as no-op defaults.
     */
    @Deprecated
    static interface DeprecatedListener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {
        }

        default void onEvents(Player player, Events events) {
        }

        default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onMediaMetadataChanged(com.google.android.exoplayer2.MediaMetadata mediaMetadata) {
        }

        default void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray tracks) {
        }

        default void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
        }

        default void onAvailableCommandsChanged(Commands availableCommands) {
        }

        default void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int reason) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        @Deprecated
        default void onCues(List<com.google.android.exoplayer2.text.Cue> cues) {
        }

        @Deprecated
        default void onSeekProcessed() {
        }

        @Deprecated
        default void onPlayerStateChangedLegacy(int playbackState, boolean playWhenReady) {
        }

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        default void onDeviceVolumeChanged(int volume) {
        }

        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        }
    }

    /**
     * Snapshot of one playback position, passed to onPositionDiscontinuity as the old and the new
     * position; the constructor stores each argument as given, with no checks and no copies of the
     * two UID objects.
     */
    static final class PositionInfo {
        public final Object manifestUid;

        public final int periodIndex;
        public final Object windowUid;
        public final int windowIndex;
        public final long positionMs;
        public final long contentPositionMs;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;

        @Override
        public int hashCode() {
            // Hashes the boxed field values through Arrays.hashCode, so two instances that equals
            // accepts get the same hash; a null UID contributes 0.
            return Arrays.hashCode(new Object[]{this.manifestUid, this.periodIndex, this.windowUid, this.windowIndex, this.periodIndex, this.positionMs, this.contentPositionMs, this.adGroupIndex, this.adIndexInAdGroup});
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Demands the exact class rather than using instanceof; because the class is final,
            // both tests accept the same objects.
            if (obj == null || PositionInfo.class != obj.getClass()) {
                return false;
            }
            PositionInfo positionInfo = (PositionInfo) obj;
            // Primitive fields are compared before the UIDs, and Objects.equals treats two null
            // UIDs as equal; for example, positions that differ only in contentPositionMs, 5000
            // against 5001, are unequal.
            return periodIndex == positionInfo.periodIndex && windowIndex == positionInfo.windowIndex && positionMs == positionInfo.positionMs && contentPositionMs == positionInfo.contentPositionMs && adGroupIndex == positionInfo.adGroupIndex && adIndexInAdGroup == positionInfo.adIndexInAdGroup && java.util.Objects.equals(manifestUid, positionInfo.manifestUid) && java.util.Objects.equals(windowUid, positionInfo.windowUid);
        }

        public PositionInfo(Object manifestUid, int periodIndex, Object windowUid, int windowIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            super();
            this.manifestUid = manifestUid;
            this.periodIndex = periodIndex;
            this.windowUid = windowUid;
            this.windowIndex = windowIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

    }

    /**
     * Wraps a single FlagSet that is handed to onEvents; equality and hashing delegate entirely to
     * it, so a null availableCommands makes equals and hashCode throw NullPointerException.
     */
    static final class Events {
        public final com.google.android.exoplayer2.util.FlagSet availableCommands;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Events)) {
                return false;
            } else {
                Events object = (Events) obj;
                return availableCommands.equals(object.availableCommands);
            }
        }

        @Override
        public int hashCode() {
            return availableCommands.hashCode();
        }

        public Events(com.google.android.exoplayer2.util.FlagSet availableCommands) {
            super();
            this.availableCommands = availableCommands;
        }

    }

    /**
     * Holds the command flags returned by getAvailableCommands and passed to
     * onAvailableCommandsChanged; like Events, it compares and hashes only through
     * availableCommands, which therefore must not be null.
     */
    static final class Commands {
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Commands)) {
                return false;
            } else {
                Commands object = (Commands) obj;
                return availableCommands.equals(object.availableCommands);
            }
        }

        @Override
        public int hashCode() {
            return availableCommands.hashCode();
        }

        public final com.google.android.exoplayer2.util.FlagSet availableCommands;

        /**
         * Accumulates command flags in a public FlagSet.Builder, whose build result is the FlagSet
         * that the Commands constructor takes.
         */
        public static final class Builder {
            public final com.google.android.exoplayer2.util.FlagSet.Builder commands = new com.google.android.exoplayer2.util.FlagSet.Builder();

            /**
             * Adds the command only when the condition holds, so a caller can state each command
             * together with its availability test; for example, addIf(5, false) leaves the set
             * unchanged.
             */
            public void addIf(int command, boolean condition) {
                if (condition) {
                    commands.add(command);
                }
            }

        }

        static {
            // Builds an empty command set; the result is not kept.
            new com.google.android.exoplayer2.util.FlagSet.Builder().build();
        }

        public Commands(com.google.android.exoplayer2.util.FlagSet availableCommands) {
            super();
            this.availableCommands = availableCommands;
        }

    }
}
