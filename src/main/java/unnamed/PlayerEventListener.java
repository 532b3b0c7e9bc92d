/*
 * Callback contract for player lifecycle events: buffering, play and pause, seeking, idle, errors,
 * cues, metadata, repeat mode, position discontinuities with old and new positions, tracks,
 * skip-silence, video size, stream and loading changes; onPlaybackResumed is deprecated.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoSize;

public interface PlayerEventListener {
  void onBufferingStarted();
  void onBufferingEnded();
  void onPlaybackStarted();

  void onPlaybackPaused();

  @Deprecated
  void onPlaybackResumed();

  void onSeekStarted();

  void onSeekCompleted();

  void onIdle();

  void onPlayerError(com.google.android.exoplayer2.PlaybackException state);

  void onCues();

  void onMetadata();

  void onPlayerStateChanged(com.google.android.exoplayer2.PlaybackException state);

  void onRepeatModeChanged(int repeatMode);

  void onPositionDiscontinuity(int reason, com.google.android.exoplayer2.Player.PositionInfo oldPosition, com.google.android.exoplayer2.Player.PositionInfo newPosition);

  void onTracksChanged();

  void onSkipSilenceChanged();

  void onVideoSizeChanged(VideoSize newSize);

  void onStreamChanged();

  void onLoadingChanged();
}
