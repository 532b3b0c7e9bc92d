/*
 * Decodes audio with MediaCodec and writes the output to an AudioSink that wraps an AudioTrack;
 * the renderer also serves as the playback clock. getDecoderInfo picks a decrypt-only passthrough
 * decoder when the sink's capabilities support the encoding, and records that choice in
 * passthroughEnabled. configureCodec and processOutputBuffer then read that flag.
 * onOutputFormatChanged works out the channel mask, encoding and buffer size and reconfigures the
 * sink. processOutputBuffer initializes the sink lazily, detects underruns and writes buffers.
 * getPositionUs reads the sink's timing fields, and pendingPositionUpdate links position resets
 * and discontinuities to the next position read.
 */
package unnamed;


import com.google.android.exoplayer2.audio.AudioCapabilities;

import com.google.android.exoplayer2.util.Util;


import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

/** Decodes and renders audio using {@link MediaCodec} and an {@link android.media.AudioTrack}. */
public final class AudioCodecRenderer extends CodecTrackRenderer implements MediaClock {
  /**
   * Interface definition for a callback to be notified of {@link AudioCodecRenderer} events.
   */
  public interface AudioRendererEventListener extends CodecTrackRenderer.Listener {
    /**
     * Posted through eventHandler from processOutputBuffer when the sink had pending data on the
     * previous buffer but has none now while state is 3; bufferSizeMs is -1 in passthrough, where
     * the sink's buffer duration is -1.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
    /**
     * Posted just before the renderer rethrows the failure as DecodeFailure.
     */
    void onAudioSinkInitError(AudioSink.InitializationException e);
    void onAudioSinkWriteError(AudioSink.WriteException e);

    /** An audio track was set up with this configuration; nothing to do by default. */
    default void onTrackInitialized(AudioOutput.TrackConfig config) {
    }
  }

  /** Whether the next position update may replace the current position instead of only advancing it. */
  public boolean pendingPositionUpdate;
  /**
   * May be null; every event is posted only when both eventHandler and this listener are non-null.
   */
  public final AudioRendererEventListener eventListener;
  /**
   * Created once in the constructor; this renderer reads and writes its fields directly, so the
   * sink holds the shared timing and format state.
   */
  public final AudioSink audioSink;
  /**
   * Set as a side effect of getDecoderInfo, then read by configureCodec and processOutputBuffer.
   */
  public boolean passthroughEnabled;
  /** The raw PCM encoding. Only valid if passthrough is disabled. */
  public int pcmEncoding;
  /**
   * Non-null only after a passthrough configure; it holds the format with its original MIME
   * restored, and onOutputFormatChanged uses it in place of the codec's reported output format.
   */
  public MediaFormat passthroughFormat;
  /**
   * 0 means let the sink pick a session on initialize; the chosen id is kept so that later
   * initializations reuse it.
   */
  public int audioSessionId;
  /** Whether the sink had pending data when last checked, used to detect underruns. */
  public boolean hadAudioData;
  /**
   * Last position reported; it only moves forward unless pendingPositionUpdate allows a jump.
   */
  public long currentPositionUs;
  /**
   * SystemClock.elapsedRealtime of the latest handleBuffer call, used to report how long the sink
   * went without new data before an underrun.
   */
  public long lastWriteTimeMs;

  /**
   * Wraps the single selector in a one-element array and delegates.
   */
  public AudioCodecRenderer(Extractor3 codecSelector, Handler eventHandler,
      AudioRendererEventListener eventListener, AudioCapabilities audioCapabilities) {
    this(new Extractor3[] {codecSelector}, eventHandler, eventListener, audioCapabilities);
  }

  public AudioCodecRenderer(Extractor3[] codecSelectors,
      Handler eventHandler, AudioRendererEventListener eventListener, AudioCapabilities audioCapabilities) {
    super(codecSelectors, true, eventHandler, eventListener);
    this.eventListener = eventListener;
    audioSessionId = 0;
    audioSink = new AudioSink(audioCapabilities);
  }

  @Override
  public final MediaClock getMediaClock() {
    return this;
  }

  /**
   * Ended only once the codec's output has ended and the sink has drained all pending data.
   */
  @Override
  public final boolean isEnded() {
    return outputStreamEnded && !audioSink.hasPendingData();
  }

  @Override
  public final boolean isReady() {
    // Audio still queued in the sink keeps the renderer ready even when the codec side has nothing
    // to offer.
    return audioSink.hasPendingData() || super.isReady();
  }

  // MediaClock implementation.

  @Override
  public final long getPositionUs() {
    // Read before any sampling; once ended, output latency is no longer subtracted from the
    // estimate.
    boolean sourceEnded = isEnded();
    AudioSink.AudioTrackUtil trackUtil = audioSink.audioTrackUtil;
    long newCurrentPositionUs;
    if (audioSink.isInitialized() && audioSink.drainingState != 0) {
      if (audioSink.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
        long[] playheadOffsets = audioSink.playheadOffsets;
        // Head frames converted to microseconds, e.g. 44100 frames at 44100 Hz gives 1,000,000 us.
        long playbackPositionUs = trackUtil.getPlaybackHeadPosition() * 1000000L / trackUtil.sampleRate;
        if (playbackPositionUs != 0L) {
          long systemClockUs = System.nanoTime() / 1000L;
          // Sample the playhead offset into a ring buffer of 10 entries and average it.
          if (systemClockUs - audioSink.lastPlayheadSampleTimeUs >= 30000L) {
            int offsetIndex = audioSink.nextPlayheadOffsetIndex;
            playheadOffsets[offsetIndex] = playbackPositionUs - systemClockUs;
            audioSink.nextPlayheadOffsetIndex = (offsetIndex + 1) % 10;
            int offsetCount = audioSink.playheadOffsetCount;
            if (offsetCount < 10) {
              offsetCount++;
              audioSink.playheadOffsetCount = offsetCount;
            }
            audioSink.lastPlayheadSampleTimeUs = systemClockUs;
            // Each entry is playback position minus system time, sampled at most every 30 ms; the
            // average divides each entry before summing, e.g. offsets 300, 600 and 900 give 100 +
            // 200 + 300 = 600.
            audioSink.smoothedPlayheadOffsetUs = 0L;
            for (int i = 0; i < audioSink.playheadOffsetCount; i++) {
              audioSink.smoothedPlayheadOffsetUs =
                  playheadOffsets[i] / audioSink.playheadOffsetCount + audioSink.smoothedPlayheadOffsetUs;
            }
          }
          // Timestamps are polled at most every 500 ms, and not at all when the sink says to skip
          // sampling.
          if (!audioSink.skipTimestampSampling()
              && systemClockUs - audioSink.lastTimestampSampleTimeUs >= 500000L) {
            audioSink.audioTimestampSet = trackUtil.updateTimestamp();
            if (audioSink.audioTimestampSet) {
              long timestampUs = trackUtil.getTimestampNanoTime() / 1000L;
              long timestampFramePosition = trackUtil.getTimestampFramePosition();
              // A timestamp older than the moment play was last started predates playback and is
              // discarded.
              if (timestampUs < audioSink.startTimeUs) {
                audioSink.audioTimestampSet = false;
              } else if (Math.abs(timestampUs - systemClockUs) > 5000000L) {
                StringBuilder builder = TextBuilders.of(timestampFramePosition,
                    "Spurious audio timestamp (system clock mismatch): ", ", ");
                builder.append(timestampUs);
                StringBuilders.appendField(builder, ", ", systemClockUs, ", ");
                Log.w("AudioTrack", builder.append(playbackPositionUs).toString());
                audioSink.audioTimestampSet = false;
              } else if (Math.abs(timestampFramePosition * 1000000L / audioSink.sampleRate
                  - playbackPositionUs) > 5000000L) {
                StringBuilder builder = TextBuilders.of(timestampFramePosition,
                    "Spurious audio timestamp (frame position mismatch): ", ", ");
                builder.append(timestampUs);
                StringBuilders.appendField(builder, ", ", systemClockUs, ", ");
                Log.w("AudioTrack", builder.append(playbackPositionUs).toString());
                audioSink.audioTimestampSet = false;
              }
            }
            // Latency is the reflected millisecond value times 1000 minus the buffer duration,
            // e.g. 200 ms with a 150,000 us buffer gives 50,000 us; any invocation failure nulls
            // the method so it is never tried again.
            Method latencyMethod = audioSink.getLatencyMethod;
            if (latencyMethod != null && !audioSink.passthrough) {
              try {
                audioSink.latencyUs = ((Integer) latencyMethod.invoke(audioSink.audioTrack, (Object[]) null))
                    .intValue() * 1000L - audioSink.bufferDurationUs;
                audioSink.latencyUs = Math.max(audioSink.latencyUs, 0L);
                if (audioSink.latencyUs > 5000000L) {
                  Log.w("AudioTrack", "Ignoring impossibly large audio latency: " + audioSink.latencyUs);
                  audioSink.latencyUs = 0L;
                }
              } catch (Exception e) {
                audioSink.getLatencyMethod = null;
              }
            }
            // Updated even when the timestamp was rejected, so the next poll still waits 500 ms.
            audioSink.lastTimestampSampleTimeUs = systemClockUs;
          }
        }
      }
      long systemClockUs = System.nanoTime() / 1000L;
      // With a valid timestamp, extrapolate from its frame by elapsed time times speed, e.g. frame
      // 48000 at 48000 Hz plus 100,000 us at speed 1.0 adds 4800 frames, giving 1,100,000 us plus
      // startMediaTimeUs.
      if (audioSink.audioTimestampSet) {
        float elapsedSinceTimestampUs = systemClockUs - trackUtil.getTimestampNanoTime() / 1000L;
        long elapsedFrames = (long) (trackUtil.getPlaybackSpeed() * elapsedSinceTimestampUs)
            * audioSink.sampleRate / 1000000L;
        newCurrentPositionUs = (trackUtil.getTimestampFramePosition() + elapsedFrames) * 1000000L
            / audioSink.sampleRate + audioSink.startMediaTimeUs;
      } else {
        // Without a timestamp, the raw head position is used until an offset sample exists, then
        // system time plus the smoothed offset; latency is subtracted unless the source ended.
        long positionUs;
        if (audioSink.playheadOffsetCount == 0) {
          positionUs = trackUtil.getPlaybackHeadPosition() * 1000000L / trackUtil.sampleRate;
        } else {
          positionUs = systemClockUs + audioSink.smoothedPlayheadOffsetUs;
        }
        newCurrentPositionUs = positionUs + audioSink.startMediaTimeUs;
        if (!sourceEnded) {
          newCurrentPositionUs -= audioSink.latencyUs;
        }
      }
    } else {
      newCurrentPositionUs = Long.MIN_VALUE;
    }
    // Long.MIN_VALUE leaves the reported position unchanged; otherwise a smaller value is ignored,
    // e.g. 2,000,000 stays against 1,990,000, unless a pending update allows the jump.
    if (newCurrentPositionUs != Long.MIN_VALUE) {
      currentPositionUs = pendingPositionUpdate ? newCurrentPositionUs : Math.max(currentPositionUs,
          newCurrentPositionUs);
      pendingPositionUpdate = false;
    }
    return currentPositionUs;
  }

  @Override
  public final void handleMessage(int messageType, Object message) throws DecodeFailure {
    // Type 1 carries a Float volume, type 2 PlaybackParams and type 3 an Integer session id; other
    // types are ignored.
    switch (messageType) {
      case 1:
        float volume = (Float) message;
        if (audioSink.volume != volume) {
          audioSink.volume = volume;
          // Volume is applied at once only to an initialized track; before API 21 the same value
          // goes to both stereo channels.
          if (audioSink.isInitialized()) {
            if (Util.SDK_INT >= 21) {
              audioSink.audioTrack.setVolume(audioSink.volume);
            } else {
              audioSink.audioTrack.setStereoVolume(audioSink.volume, audioSink.volume);
            }
          }
        }
        break;
      case 3:
        int sessionId = (Integer) message;
        // A new session id resets the sink and clears audioSessionId, so the next output buffer
        // initializes it again.
        if (audioSink.sessionId != sessionId) {
          audioSink.sessionId = sessionId;
          audioSink.reset();
          audioSessionId = 0;
        }
        break;
      case 2:
        audioSink.audioTrackUtil.setPlaybackParams((PlaybackParams) message);
        break;
      default:
        break;
    }
  }

  // Internal methods.
  @Override
  public final void configureCodec(MediaCodec codec, boolean isSecure, MediaFormat format,
      MediaCrypto crypto) {
    // The caller's format object is changed in place; the MIME is saved so it can be put back
    // after configuring as audio/raw.
    String originalMime = format.getString(MediaFormat.KEY_MIME);
    if (passthroughEnabled) {
      // Override the MIME type used to configure the codec if we are using a passthrough decoder.
      format.setString(MediaFormat.KEY_MIME, "audio/raw");
      codec.configure(format, null, crypto, 0);
      // Restore the MIME type in the final output format.
      format.setString(MediaFormat.KEY_MIME, originalMime);
      passthroughFormat = format;
    } else {
      codec.configure(format, null, crypto, 0);
      passthroughFormat = null;
    }
  }

  /**
   * Returns true when the output buffer was released; false leaves it unreleased because the sink
   * did not consume all of it.
   */
  @Override
  public final boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
      ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex,
      boolean shouldSkip) throws DecodeFailure {
    // Passthrough is checked first, so codec-config buffers are dropped before the skip handling.
    if (passthroughEnabled && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
      // Discard output buffers from the passthrough (raw) decoder containing codec specific data.
      codec.releaseOutputBuffer(bufferIndex, false);
      return true;
    }

    // Skipped buffers are released without rendering, and a sink in draining state 1 moves to
    // state 2.
    if (shouldSkip) {
      codec.releaseOutputBuffer(bufferIndex, false);
      if (audioSink.drainingState == 1) {
        audioSink.drainingState = 2;
      }
      return true;
    }

    // The sink is initialized lazily on the first output buffer after a reset.
    if (!audioSink.isInitialized()) {
      try {
        if (audioSessionId != 0) {
          audioSink.initialize(audioSessionId);
        } else {
          // Keep the session id chosen by the sink.
          audioSessionId = audioSink.initialize(0);
        }
        hadAudioData = false;
      } catch (AudioSink.InitializationException e) {
        if (eventHandler != null && eventListener != null) {
          eventHandler.post(new AudioSinkInitErrorRunnable(this, e));
        }
        throw new DecodeFailure(e);
      }

      // The track is started here only if the renderer is already in state 3; otherwise onStarted
      // starts it.
      if (state == 3 && audioSink.isInitialized()) {
        audioSink.startTimeUs = System.nanoTime() / 1000;
        audioSink.audioTrack.play();
      }
    } else {
      // Underrun detection compares the previous pending-data flag with the current one.
      boolean hadData = hadAudioData;
      hadAudioData = audioSink.hasPendingData();
      if (hadData && !hadAudioData && state == 3) {
        long elapsedSinceLastFeedMs = SystemClock.elapsedRealtime() - lastWriteTimeMs;
        int bufferSize = audioSink.bufferSize;
        long bufferSizeMs = audioSink.bufferDurationUs != -1L
            ? audioSink.bufferDurationUs / 1000 : -1L;
        if (eventHandler != null && eventListener != null) {
          eventHandler.post(new AudioUnderrunRunnable(this, bufferSize, bufferSizeMs,
              elapsedSinceLastFeedMs));
        }
      }
    }

    try {
      AudioSink audioSink1 = audioSink;
      long presentationTimeUs = bufferInfo.presentationTimeUs;
      int offset = bufferInfo.offset, size = bufferInfo.size;
      // Bit 1 of the result marks a position discontinuity and bit 2 marks the buffer as fully
      // consumed.
      int handleBufferResult = audioSink1.handleBuffer(presentationTimeUs, offset, size, buffer);
      // Recorded after every write, including partial ones.
      lastWriteTimeMs = SystemClock.elapsedRealtime();
      // A position discontinuity lets the next position update jump.
      if ((handleBufferResult & 1) != 0) {
        this.pendingPositionUpdate = true;
      }
      // The buffer was fully consumed by the sink.
      if ((handleBufferResult & 2) != 0) {
        codec.releaseOutputBuffer(bufferIndex, false);
        return true;
      }
    } catch (AudioSink.WriteException e) {
      if (eventHandler != null && eventListener != null) {
        eventHandler.post(new AudioSinkWriteErrorRunnable(this, e));
      }
      throw new DecodeFailure(e);
    }

    return false;
  }

  @Override
  public final void onOutputStreamEnded() {
    // Records where the head was and when playback stopped, plus the total frames submitted,
    // before stopping the track so queued audio can finish; e.g. 192,000 PCM bytes at 4 bytes per
    // frame gives 48,000 frames.
    if (audioSink.isInitialized()) {
      AudioSink.AudioTrackUtil trackUtil = audioSink.audioTrackUtil;
      long endPlaybackHeadPosition = audioSink.passthrough
          ? audioSink.submittedEncodedFrames : audioSink.submittedPcmBytes / audioSink.bytesPerFrame;
      trackUtil.stopPlaybackHeadPosition = trackUtil.getPlaybackHeadPosition();
      trackUtil.stopTimestampUs = SystemClock.elapsedRealtime() * 1000L;
      trackUtil.endPlaybackHeadPosition = endPlaybackHeadPosition;
      trackUtil.audioTrack.stop();
    }
  }

  @Override
  public final void onStarted() {
    if (audioSink.isInitialized()) {
      // A fresh start time makes getPositionUs reject timestamps taken before this play.
      audioSink.startTimeUs = System.nanoTime() / 1000L;
      audioSink.audioTrack.play();
    }
  }

  @Override
  public final void onStopped() {
    if (audioSink.isInitialized()) {
      // Clears the smoothing and timestamp state so sampling starts over after the next start.
      audioSink.smoothedPlayheadOffsetUs = 0L;
      audioSink.playheadOffsetCount = 0;
      audioSink.nextPlayheadOffsetIndex = 0;
      audioSink.lastPlayheadSampleTimeUs = 0L;
      audioSink.audioTimestampSet = false;
      audioSink.lastTimestampSampleTimeUs = 0L;
      AudioSink.AudioTrackUtil trackUtil = audioSink.audioTrackUtil;
      // Only pause when the track has not been stopped.
      if (trackUtil.stopTimestampUs == -1L) {
        trackUtil.audioTrack.pause();
      }
    }
  }

  @Override
  public final void onDisabled() throws DecodeFailure {
    try {
      audioSessionId = 0;

      audioSink.reset();
    } finally {
      super.onDisabled();
    }
  }

  @Override
  public final void onPositionReset(long positionUs) throws DecodeFailure {
    super.onPositionReset(positionUs);
    audioSink.reset();
    // The pending flag lets the next getPositionUs move backward to match a seek.
    this.currentPositionUs = positionUs;
    this.pendingPositionUpdate = true;
  }

  /**
   * @return Whether the format's MIME type is an audio type that can be played.
   */
  @Override
  public final boolean supportsFormat(MediaCodecSelector codecSelector, TrackFormat format)
      throws MediaCodecUtil.DecoderQueryException {
    // Non-audio types are rejected, audio/x-unknown is accepted without a decoder lookup, and
    // passthrough types are accepted when the capabilities support them and a decrypt-only decoder
    // exists; in any other case a decoder for the MIME type must exist.
    String mimeType = format.mimeType;
    if (!SharedUtils.getMimeTypeMajor(mimeType).equals("audio")) {
      return false;
    }
    if (!"audio/x-unknown".equals(mimeType)) {
      AudioCapabilities capabilities = audioSink.audioCapabilities;
      if (capabilities != null) {
        int encoding;
        switch (mimeType) {
          case "audio/vnd.dts":
            encoding = 7;
            break;
          case "audio/ac3":
            encoding = 5;
            break;
          case "audio/eac3":
            encoding = 6;
            break;
          case "audio/vnd.dts.hd":
            encoding = 8;
            break;
          default:
            encoding = 0;
            break;
        }
        if (capabilities.supportsEncoding(encoding)
            && MediaCodecUtil.getDecryptOnlyDecoderInfo() != null) {
          return true;
        }
      }
      if (MediaCodecUtil.getDecoderInfo(mimeType, false, false) == null) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void onInputFormatChanged(FormatHolder formatHolder) throws DecodeFailure {
    super.onInputFormatChanged(formatHolder);
    // Recomputed on every input format change; onOutputFormatChanged reads it as the encoding for
    // non-passthrough output.
    pcmEncoding = "audio/raw".equals(formatHolder.format.mimeType)
        ? formatHolder.format.encoderDelay : 2;
  }

  @Override
  public final void onOutputFormatChanged(MediaCodec codec, MediaFormat outputFormat) {
    // A passthrough configuration takes its rate, channel count and MIME from the saved format,
    // not from the codec output.
    MediaFormat format = passthroughFormat != null ? passthroughFormat : outputFormat;
    int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    int encoding = pcmEncoding;
    String sinkMimeType = "audio/raw";
    if (passthroughFormat != null) {
      sinkMimeType = passthroughFormat.getString(MediaFormat.KEY_MIME);
    }

    boolean passthrough = true;
    int channelMask;
    // Counts 1 through 8 each map to a fixed mask; any other count is logged and the method
    // returns with the sink unchanged.
    switch (channelCount) {
      case 1:
        channelMask = 4;
        break;
      case 2:
        channelMask = 12;
        break;
      case 3:
        channelMask = 28;
        break;
      case 4:
        channelMask = 204;
        break;
      case 5:
        channelMask = 220;
        break;
      case 6:
        channelMask = 252;
        break;
      case 7:
        channelMask = 1276;
        break;
      case 8:
        channelMask = ChannelMaskConstants.CHANNEL_MASK_WIDE;
        break;
      default:
        Preconditions4.logError(NumberText.withPrefix(channelCount, "Unsupported channel count: "));
        return;
    }
    if (Util.SDK_INT <= 23 && "foster".equals(Util.DEVICE) && "NVIDIA".equals(Util.MANUFACTURER)) {
      // Device-specific channel masks for 3, 5 and 7 channels.
      switch (channelCount) {
        case 3:
          // Fall through.
        case 5:
          channelMask = 252;
          break;
        case 7:
          channelMask = ChannelMaskConstants.CHANNEL_MASK_WIDE;
          break;
        default:
          break;
      }
    }

    if (Util.SDK_INT <= 25 && "fugu".equals(Util.DEVICE) && !"audio/raw".equals(sinkMimeType)
        && channelCount == 1) {
      // Device-specific: mono passthrough uses a stereo channel mask.
      channelMask = 12;
    }

    // A non-raw MIME selects passthrough with an encoding from the MIME; raw output accepts only
    // encodings 3, 2, Integer.MIN_VALUE and 1073741824.
    if (!"audio/raw".equals(sinkMimeType)) {
      passthrough = true;
      switch (sinkMimeType) {
        case "audio/ac3":
          encoding = 5;
          break;
        case "audio/eac3":
          encoding = 6;
          break;
        case "audio/vnd.dts":
          encoding = 7;
          break;
        case "audio/vnd.dts.hd":
          encoding = 8;
          break;
        default:
          encoding = 0;
          break;
      }
    } else if (encoding != 3 && encoding != 2
        && encoding != Integer.MIN_VALUE && encoding != 1073741824) {
      // The encoding is not supported as a PCM type.
      Preconditions4.logError(NumberText.withPrefix(encoding, "Unsupported PCM encoding: "));
      return;
    } else {
      passthrough = false;
    }

    if (audioSink.isInitialized() && audioSink.encoding == encoding
        && audioSink.sampleRate == sampleRate && audioSink.channelMask == channelMask) {
      // We already have an initialized sink that matches the new format.
      return;
    }
    // The old track is reset before the new format is stored; PCM output always uses encoding 2,
    // and frames are 2 bytes per channel, e.g. 4 for stereo.
    audioSink.reset();
    audioSink.encoding = encoding;
    audioSink.passthrough = passthrough;
    audioSink.sampleRate = sampleRate;
    audioSink.channelMask = channelMask;
    audioSink.outputEncoding = passthrough ? encoding : 2;
    audioSink.bytesPerFrame = 2 * channelCount;

    if (passthrough) {
      // Passthrough uses fixed buffer sizes: 20480 bytes for encodings 5 and 6, 49152 for the
      // others.
      if (audioSink.outputEncoding != 5 && audioSink.outputEncoding != 6) {
        audioSink.bufferSize = 49152;
      } else {
        audioSink.bufferSize = 20480;
      }
    } else {
      // PCM.
      int minBufferSize = AudioTrack.getMinBufferSize(sampleRate,
          channelMask, audioSink.outputEncoding);
      // getMinBufferSize returns -2, AudioTrack.ERROR_BAD_VALUE, for parameters the platform
      // rejects.
      Checks.checkArgument(minBufferSize != -2);
      int multipliedBufferSize = minBufferSize * 4;
      int minAppBufferSize =
          (int) (250000L * audioSink.sampleRate / 1000000L) * audioSink.bytesPerFrame;
      int maxAppBufferSize =
          (int) Math.max(minBufferSize, 750000L * audioSink.sampleRate / 1000000L * audioSink.bytesPerFrame);
      audioSink.bufferSize = multipliedBufferSize < minAppBufferSize ? minAppBufferSize
          : multipliedBufferSize > maxAppBufferSize ? maxAppBufferSize : multipliedBufferSize;
    }
    // For the example above, 61,504 / 4 = 15,376 frames, which at 48 kHz is 320,333 us;
    // passthrough stores -1.
    audioSink.bufferDurationUs =
        passthrough ? -1L : (long) audioSink.bufferSize / audioSink.bytesPerFrame * 1000000L
            / audioSink.sampleRate;
  }

  @Override
  public final MediaCodecInfo getDecoderInfo(MediaCodecSelector codecSelector,
      String mimeType, boolean requiresSecureDecoder) throws MediaCodecUtil.DecoderQueryException {
    AudioCapabilities capabilities = this.audioSink.audioCapabilities;
    if (capabilities != null) {
      int encoding = 0;
      switch (mimeType) {
        case "audio/ac3":
          encoding = 5;
          break;
        case "audio/eac3":
          encoding = 6;
          break;
        case "audio/vnd.dts":
          encoding = 7;
          break;
        case "audio/vnd.dts.hd":
          encoding = 8;
          break;
        default:
          break;
      }

      if (capabilities.supportsEncoding(encoding)) {
        MediaCodecInfo passthroughInfo = MediaCodecUtil.getDecryptOnlyDecoderInfo();
        if (passthroughInfo != null) {
          this.passthroughEnabled = true;
          return passthroughInfo;
        }
      }
    }
    this.passthroughEnabled = false;

    return MediaCodecUtil.getDecoderInfo(mimeType, requiresSecureDecoder, false);
  }
}
