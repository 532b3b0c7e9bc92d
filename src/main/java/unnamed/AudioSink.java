/*
 * Plays decoded audio through a stream-mode platform AudioTrack whose format fields the caller
 * sets before calling initialize, then feeds buffers through handleBuffer and ends with reset.
 * handleBuffer counts what reached the track, as PCM bytes or as encoded frames, so that
 * getSubmittedFrames can be compared with the 64-bit playback head of AudioTrackUtil, as
 * hasPendingData does. startMediaTimeUs anchors media time to the first written frame and is
 * shifted when a buffer starts more than 200 ms away from where the written data puts it. reset
 * closes releasingConditionVariable and releases the old track on a background thread, and
 * initialize blocks on it, so a new track waits for that release.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.DtsUtil;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * The platform AudioTrack that AudioCodecRenderer plays its decoded audio through. The renderer
 * configures the format fields (encoding, sampleRate, channelMask, bufferSize, ...) itself and
 * samples the playback position from the public state; this class creates and releases the track,
 * writes buffers to it without blocking and keeps the media time of the first written sample
 * (drainingState: 0 not set, 1 in sync, 2 to be resynchronised at the next buffer).
 */
public final class AudioSink {
    /** The track could not be created or did not reach the initialised state. */
    public static final class InitializationException extends Exception {
        /**
         * The value getState returned in place of STATE_INITIALIZED.
         */
        public final int audioTrackState;

        public InitializationException(int audioTrackState, int sampleRate, int channelConfig, int bufferSize) {
            super("AudioTrack init failed: " + audioTrackState + ", Config(" + sampleRate + ", " + channelConfig + ", " + bufferSize + ")");
            this.audioTrackState = audioTrackState;
        }
    }

    /** AudioTrack.write answered an error code. */
    public static final class WriteException extends Exception {
        /**
         * The negative result of AudioTrack.write.
         */
        public final int errorCode;

        public WriteException(int errorCode) {
            super("AudioTrack write failed: " + errorCode);
            this.errorCode = errorCode;
        }
    }

    /**
     * The playback head of the track as a 64-bit frame count (the platform's wraps at 2^32), its
     * timestamps where the platform has them (API 19) and its playback parameters (API 23). After
     * a stop it runs on by the clock up to the last written frame.
     */
    public static final class AudioTrackUtil {
        public AudioTrack audioTrack;
        public boolean needsPassthroughWorkaround;
        public int sampleRate;
        /**
         * The last raw reading, including any pause offset; a later reading below it counts as one
         * wrap of the 32-bit counter.
         */
        public long lastRawPlaybackHeadPosition;
        public long rawPlaybackHeadWrapCount;
        public long passthroughWorkaroundPauseOffset;
        /**
         * -1 means the head is read from the track; any other value is a clock time in
         * microseconds (elapsedRealtime based) from which the head is extrapolated.
         */
        public long stopTimestampUs = -1L;
        public long stopPlaybackHeadPosition;
        public long endPlaybackHeadPosition;
        /**
         * Null below KitKat: updateTimestamp then answers false and both timestamp getters throw.
         */
        private final AudioTimestamp audioTimestamp = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? new AudioTimestamp() : null;
        private long rawTimestampFramePositionWrapCount;
        private long lastRawTimestampFramePosition;
        private long lastTimestampFramePosition;
        private PlaybackParams playbackParams;
        private float playbackSpeed = 1.0f;

        /**
         * Clears all wrap and offset counters for the new track; with a null track (as reset
         * passes) sampleRate keeps its old value, and stored playback params are applied again to
         * any new track.
         */
        public void reconfigure(AudioTrack audioTrack, boolean needsPassthroughWorkaround) {
            this.audioTrack = audioTrack;
            this.needsPassthroughWorkaround = needsPassthroughWorkaround;
            stopTimestampUs = -1L;
            lastRawPlaybackHeadPosition = 0;
            rawPlaybackHeadWrapCount = 0;
            passthroughWorkaroundPauseOffset = 0;
            if (audioTrack != null) {
                sampleRate = audioTrack.getSampleRate();
            }
            rawTimestampFramePositionWrapCount = 0;
            lastRawTimestampFramePosition = 0;
            lastTimestampFramePosition = 0;
            applyPlaybackParams();
        }

        public long getPlaybackHeadPosition() {
            if (stopTimestampUs != -1L) {
                // Example: at 48000 Hz, 50 ms after the stop gives 50000 * 48000 / 1000000 = 2400
                // frames past stopPlaybackHeadPosition, capped at endPlaybackHeadPosition.
                long elapsedSinceStopUs = SystemClock.elapsedRealtime() * 1000L - stopTimestampUs;
                long framesSinceStop = elapsedSinceStopUs * sampleRate / 1000000L;
                return Math.min(endPlaybackHeadPosition, stopPlaybackHeadPosition + framesSinceStop);
            }
            int state = audioTrack.getPlayState();
            if (state == AudioTrack.PLAYSTATE_STOPPED) {
                return 0;
            }
            // The platform returns a signed int; masking reads it as unsigned, so -1 becomes
            // 4294967295 instead of a negative position.
            long rawPosition = 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition();
            if (needsPassthroughWorkaround) {
                // A paused passthrough track reports 0: go on from where it stood.
                if (state == AudioTrack.PLAYSTATE_PAUSED && rawPosition == 0) {
                    passthroughWorkaroundPauseOffset = lastRawPlaybackHeadPosition;
                }
                rawPosition += passthroughWorkaroundPauseOffset;
            }
            // Example: last 4294967000, now 200, so the count goes to 1 and 200 + 2^32 is
            // returned; this needs calls frequent enough that the head never moves 2^32 frames
            // between two of them.
            if (lastRawPlaybackHeadPosition > rawPosition) {
                rawPlaybackHeadWrapCount++;
            }
            lastRawPlaybackHeadPosition = rawPosition;
            return rawPosition + (rawPlaybackHeadWrapCount << 32);
        }

        public boolean updateTimestamp() {
            if (audioTimestamp == null) {
                return false;
            }
            // On false the previous timestamp and frame position stay as they were.
            boolean updated = audioTrack.getTimestamp(audioTimestamp);
            if (updated) {
                long rawFramePosition = audioTimestamp.framePosition;
                if (lastRawTimestampFramePosition > rawFramePosition) {
                    rawTimestampFramePositionWrapCount++;
                }
                lastRawTimestampFramePosition = rawFramePosition;
                lastTimestampFramePosition = rawFramePosition + (rawTimestampFramePositionWrapCount << 32);
            }
            return updated;
        }

        public long getTimestampNanoTime() {
            if (audioTimestamp == null) {
                throw new UnsupportedOperationException();
            }
            return audioTimestamp.nanoTime;
        }

        public long getTimestampFramePosition() {
            if (audioTimestamp == null) {
                throw new UnsupportedOperationException();
            }
            return lastTimestampFramePosition;
        }

        public void setPlaybackParams(PlaybackParams params) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                throw new UnsupportedOperationException();
            }
            // A null argument falls back to default params; allowDefaults lets unset values take
            // the track's defaults.
            params = (params != null ? params : new PlaybackParams()).allowDefaults();
            playbackParams = params;
            playbackSpeed = params.getSpeed();
            applyPlaybackParams();
        }

        public float getPlaybackSpeed() {
            return playbackSpeed;
        }

        private void applyPlaybackParams() {
            if (audioTrack != null && playbackParams != null) {
                audioTrack.setPlaybackParams(playbackParams);
            }
        }
    }

    public final AudioCapabilities audioCapabilities;
    /**
     * Starts open so the first initialize does not wait.
     */
    public final ConditionVariable releasingConditionVariable = new ConditionVariable(true);
    /**
     * Holds up to ten entries; playheadOffsetCount and nextPlayheadOffsetIndex index it and reset
     * clears both.
     */
    public final long[] playheadOffsets = new long[10];
    public final AudioTrackUtil audioTrackUtil = new AudioTrackUtil();
    public AudioTrack audioTrack;
    public Method getLatencyMethod;
    public int sampleRate;
    public int channelMask;
    public int encoding;
    public int outputEncoding;
    public boolean passthrough;
    public int bytesPerFrame;
    public int bufferSize;
    public long bufferDurationUs;
    public float volume = 1.0f;
    public int sessionId;
    public int drainingState;
    public long startMediaTimeUs;
    public long startTimeUs;
    public long latencyUs;
    public int playheadOffsetCount;
    public int nextPlayheadOffsetIndex;
    public long smoothedPlayheadOffsetUs;
    public long lastPlayheadSampleTimeUs;
    public boolean audioTimestampSet;
    public long lastTimestampSampleTimeUs;
    public long submittedPcmBytes;
    public long submittedEncodedFrames;
    public int framesPerEncodedSample;
    public byte[] temporaryBuffer;
    public int temporaryBufferOffset;
    public int temporaryBufferSize;

    public AudioSink(AudioCapabilities audioCapabilities) {
        this.audioCapabilities = audioCapabilities;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                // getLatency is looked up by reflection; if it is missing the field stays null.
                getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
            } catch (NoSuchMethodException e) {
                // Latency is then not subtracted.
            }
        }
    }

    public boolean isInitialized() {
        return audioTrack != null;
    }

    /**
     * Creates the track in the given audio session (0: a new one) and returns its session id.
     * Waits first until a track that reset() releases is gone.
     */
    public int initialize(int sessionId) throws InitializationException {
        // Returns at once unless a reset's release thread is still running.
        releasingConditionVariable.block();
        if (sessionId == 0) {
            // Session 0 lets the platform allocate a new session; the id actually used is read
            // back below.
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelMask, outputEncoding, bufferSize, AudioTrack.MODE_STREAM);
        } else {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelMask, outputEncoding, bufferSize, AudioTrack.MODE_STREAM, sessionId);
        }
        int state = audioTrack.getState();
        if (state != AudioTrack.STATE_INITIALIZED) {
            // A track that failed to initialise is released and dropped before throwing, so
            // isInitialized stays false.
            try {
                audioTrack.release();
            } catch (Exception e) {
                // The track is dropped all the same.
            } finally {
                audioTrack = null;
            }
            throw new InitializationException(state, sampleRate, channelMask, bufferSize);
        }
        int newSessionId = audioTrack.getAudioSessionId();
        // The passthrough workaround in AudioTrackUtil is turned on exactly when timestamp
        // sampling is skipped.
        audioTrackUtil.reconfigure(audioTrack, skipTimestampSampling());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            audioTrack.setVolume(volume);
        } else {
            audioTrack.setStereoVolume(volume, volume);
        }
        return newSessionId;
    }

    /**
     * An AC-3 or E-AC-3 passthrough track before API 23 reports wrong timestamps and latency and
     * plays on while paused: it is sampled by the playback head only.
     */
    public boolean skipTimestampSampling() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (outputEncoding == AudioFormat.ENCODING_AC3 || outputEncoding == AudioFormat.ENCODING_E_AC3);
    }

    public long getSubmittedFrames() {
        // Example: 16-bit stereo PCM has bytesPerFrame 4, so 19200 bytes are 4800 frames;
        // passthrough counts the frames of each encoded buffer that was written in full.
        return passthrough ? submittedEncodedFrames : submittedPcmBytes / bytesPerFrame;
    }

    public boolean hasPendingData() {
        // Data is pending while more frames were written than played, or while a workaround track
        // sits paused at head position 0.
        return isInitialized()
                && (getSubmittedFrames() > audioTrackUtil.getPlaybackHeadPosition()
                || (skipTimestampSampling() && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED
                && audioTrack.getPlaybackHeadPosition() == 0));
    }

    /**
     * Writes as much of the buffer as the track takes without blocking. The result has bit 1 set
     * when the buffer's time did not follow the written data (a discontinuity) and bit 2 when the
     * whole buffer was written; a buffer not fully written is handed in again.
     */
    public int handleBuffer(long presentationTimeUs, int offset, int size, ByteBuffer buffer) throws WriteException {
        // A result of 0 means nothing was written and the buffer is not done, so the caller offers
        // it again.
        if (skipTimestampSampling()) {
            if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                return 0;
            }
            if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED && audioTrackUtil.getPlaybackHeadPosition() != 0) {
                return 0;
            }
        }
        int result = 0;
        // temporaryBufferSize holds the bytes still unwritten from the current buffer, so timing
        // and copying run only once per buffer, at its first call.
        if (temporaryBufferSize == 0 && size != 0) {
            if (passthrough && framesPerEncodedSample == 0) {
                // Parsed from the first encoded buffer after reset and then reused for every later
                // buffer.
                framesPerEncodedSample = framesPerEncodedSample(buffer);
            }
            long frames = passthrough ? framesPerEncodedSample : size / bytesPerFrame;
            // presentationTimeUs is the end of the buffer.
            long bufferStartTimeUs = presentationTimeUs - frames * 1000000L / sampleRate;
            if (drainingState == 0) {
                startMediaTimeUs = Math.max(0, bufferStartTimeUs);
                drainingState = 1;
            } else {
                // Where this buffer should start if the media continued from what was already
                // written.
                long expectedStartTimeUs = startMediaTimeUs + getSubmittedFrames() * 1000000L / sampleRate;
                // Example: expected 5000000 but the buffer starts at 5500000, a gap of 500000 us
                // over the 200000 us limit, so startMediaTimeUs moves forward by 500000 and bit 1
                // is set.
                if (drainingState == 1 && Math.abs(expectedStartTimeUs - bufferStartTimeUs) > 200000) {
                    Log.e("AudioTrack", "Discontinuity detected [expected " + expectedStartTimeUs + ", got " + bufferStartTimeUs + "]");
                    drainingState = 2;
                }
                // A drainingState of 2 set before the call also resynchronises here, whatever the
                // size of the gap.
                if (drainingState == 2) {
                    startMediaTimeUs += bufferStartTimeUs - expectedStartTimeUs;
                    drainingState = 1;
                    result |= 1;
                }
            }
            // AudioTrack.write takes a ByteBuffer only from API 21, so older versions copy the
            // buffer once into a reused byte array.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (temporaryBuffer == null || temporaryBuffer.length < size) {
                    temporaryBuffer = new byte[size];
                }
                buffer.position(offset);
                buffer.get(temporaryBuffer, 0, size);
                temporaryBufferOffset = 0;
            }
            temporaryBufferSize = size;
        }
        int bytesWritten = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Only as much as the track has room for, so that write does not block.
            int bytesPending = (int) (submittedPcmBytes - audioTrackUtil.getPlaybackHeadPosition() * bytesPerFrame);
            int bytesToWrite = bufferSize - bytesPending;
            if (bytesToWrite > 0) {
                bytesToWrite = Math.min(temporaryBufferSize, bytesToWrite);
                bytesWritten = audioTrack.write(temporaryBuffer, temporaryBufferOffset, bytesToWrite);
                if (bytesWritten >= 0) {
                    temporaryBufferOffset += bytesWritten;
                }
            }
        } else {
            // The non-blocking write may take fewer bytes than asked; it consumes from the
            // buffer's current position, and the rest is written on later calls.
            bytesWritten = audioTrack.write(buffer, temporaryBufferSize, AudioTrack.WRITE_NON_BLOCKING);
        }
        if (bytesWritten < 0) {
            throw new WriteException(bytesWritten);
        }
        // Bytes left for the next call; at 0 the buffer is done.
        temporaryBufferSize -= bytesWritten;
        if (!passthrough) {
            submittedPcmBytes += bytesWritten;
        }
        // Encoded frames are counted only once the whole buffer has been written, so
        // getSubmittedFrames never includes a partial encoded buffer.
        if (temporaryBufferSize == 0) {
            if (passthrough) {
                submittedEncodedFrames += framesPerEncodedSample;
            }
            result |= 2;
        }
        return result;
    }

    private int framesPerEncodedSample(ByteBuffer buffer) {
        // The parser is chosen by the encoding value; any other value reaching here throws.
        if (encoding == 7 || encoding == 8) {
            return DtsUtil.parseDtsAudioSampleCount(buffer);
        }
        if (encoding == 5 || encoding == 6) {
            return Ac3Util.parseAc3SyncframeAudioSampleCount(buffer);
        }
        throw new IllegalStateException("Unexpected audio encoding: " + encoding);
    }

    /** Pauses and drops the track (released on a background thread) and forgets the written data. */
    public void reset() {
        if (!isInitialized()) {
            return;
        }
        // Clearing the counters and setting drainingState to 0 makes the next buffer set a fresh
        // startMediaTimeUs.
        submittedPcmBytes = 0;
        submittedEncodedFrames = 0;
        framesPerEncodedSample = 0;
        temporaryBufferSize = 0;
        drainingState = 0;
        latencyUs = 0;
        smoothedPlayheadOffsetUs = 0;
        playheadOffsetCount = 0;
        nextPlayheadOffsetIndex = 0;
        lastPlayheadSampleTimeUs = 0;
        audioTimestampSet = false;
        lastTimestampSampleTimeUs = 0;
        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.pause();
        }
        final AudioTrack toRelease = audioTrack;
        // Cleared before the release starts, so isInitialized is false at once; reconfigure(null,
        // false) drops the helper's counters and its track reference.
        audioTrack = null;
        audioTrackUtil.reconfigure(null, false);
        // Closed before the thread starts and reopened in its finally block, so a pending
        // initialize waits even if flush or release throws.
        releasingConditionVariable.close();
        new Thread() {
            @Override
            public void run() {
                try {
                    toRelease.flush();
                    toRelease.release();
                } finally {
                    releasingConditionVariable.open();
                }
            }
        }.start();
    }
}
