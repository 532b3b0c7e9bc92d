/*
 * Base class for renderers that holds per-renderer fields and enforces an integer state: enable
 * moves it from 0 to 1, start from 1 to 2 and stop from 2 back to 1, while reset and clearBuffers
 * require 0. The final methods update shared fields and then call the abstract on* hooks that
 * subclasses supply. readSource pulls samples from the current SampleStream and shifts their
 * timestamps by streamOffsetUs. It also tracks the largest queued timestamp, with Long.MIN_VALUE
 * marking that the end of the stream was read. The lock is taken, in the code shown, only when
 * clearing pendingDrmSession.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import com.google.android.exoplayer2.drm.DrmSession;

import com.google.android.exoplayer2.source.SampleStream;

import com.google.android.exoplayer2.RendererConfiguration;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import com.google.android.exoplayer2.analytics.PlayerId;

import com.google.android.exoplayer2.Timeline;

import java.util.Objects;

public abstract class BaseRenderer implements ResultCallback {

    public final Object lock = new Object();
    public final int rendererIndex;
    public final ExtractorHolder decoderInputBuffer;
    public RendererConfiguration stream;
    public int state;
    public PlayerId rendererCapabilities;
    public SampleStream sampleStream;
    public Format2[] streamFormats;
    public Timeline playbackParameters;
    public ExoClock playerId;
    public long readPositionUs;
    public int index;
    public long largestQueuedTimestampUs;
    public boolean streamEnded;
    public boolean inErrorHandling;
    public DrmSession pendingDrmSession;
    public long streamOffsetUs;

    public BaseRenderer(int rendererIndex) {
        this.rendererIndex = rendererIndex;
        this.decoderInputBuffer = new ExtractorHolder(0);
        // Long.MIN_VALUE means no timestamp is set yet, and replaceStream then seeds it with its
        // start position. readSource puts it back to this value after an end-of-stream buffer,
        // which hasQueuedStreamToEnd reports.
        this.largestQueuedTimestampUs = Long.MIN_VALUE;
        this.playbackParameters = Timeline.EMPTY;
    }

    /**
     * The format support level comes from supportsFormat, masked to its low three bits. 4 is used
     * instead when there is no format, when a nested call is already querying support, or when
     * supportsFormat throws. inErrorHandling is cleared on every exit, so later calls query again.
     */
    public final RendererException createRendererException(Exception cause, Format2 format, boolean isRecoverable, int errorCode) {
        int formatSupport;
        if (format == null || this.inErrorHandling) {
            formatSupport = 4;
        } else {
            // guard against re-entry while querying format support
            this.inErrorHandling = true;
            try {
                formatSupport = supportsFormat(format) & 7;
            } catch (RendererException unused) {
                this.inErrorHandling = false;
                formatSupport = 4;
            } catch (Throwable throwable) {
                this.inErrorHandling = false;
                // Any other throwable is rethrown only after the flag is cleared, so a failure
                // does not leave later calls stuck on 4.
                throw throwable;
            }
            this.inErrorHandling = false;
        }
        return new RendererException(1, cause, errorCode, getName(), this.index, format, format == null ? 4 : formatSupport, isRecoverable);
    }

    public abstract int getCapabilities() throws RendererException;

    public final ExoClock getClockSource() {
        ExoClock clockSource = this.playerId;
        // getClass() serves as a null check: it throws NullPointerException when init has not set
        // the clock yet.
        clockSource.getClass();
        return clockSource;
    }

    public com.google.android.exoplayer2.util.MediaClock getDecoderInfo() {
        return null;
    }

    public abstract String getName();

    public final void assertAttached() {
        // Throws NullPointerException when enable has not stored a configuration yet.
        this.stream.getClass();
    }

    public final SampleStream getStream() {
        return this.sampleStream;
    }

    public final void clearPendingDrmSession() {
        synchronized (this.lock) {
            this.pendingDrmSession = null;
        }
    }

    /**
     * onEnabled runs before replaceStream, so the subclass is set up before onStreamChanged. The
     * position fields are set after replaceStream, overwriting the start it may have seeded, and
     * before onPositionReset sees them.
     */
    public final void enable(RendererConfiguration rendererConfiguration, Format2[] formats, SampleStream sampleStream, boolean joining, boolean mayRenderStartOfStream, long positionUs, long offsetUs, MediaPeriodId mediaPeriodId) throws RendererException {
        SharedUtils.checkValid(this.state == 0);
        this.stream = rendererConfiguration;
        this.state = 1;
        onEnabled(joining, mayRenderStartOfStream);
        replaceStream(formats, sampleStream, positionUs, offsetUs, mediaPeriodId);
        this.streamEnded = false;
        this.readPositionUs = positionUs;
        this.largestQueuedTimestampUs = positionUs;
        onPositionReset(positionUs, joining);
    }

    public void onRelease() {
    }

    /**
     * Must run before getClockSource. Note that the playerId argument is stored in
     * rendererCapabilities and the clock in playerId.
     */
    public final void init(int index, PlayerId playerId, ExoClock clockSource) {
        this.index = index;
        this.rendererCapabilities = playerId;
        this.playerId = clockSource;
    }

    public abstract void onDisabled();

    public abstract void onEnabled(boolean joining, boolean mayRenderStartOfStream) throws RendererException;

    public abstract void onPositionReset(long positionUs, boolean joining) throws RendererException;

    public abstract void onReset();

    public final void reset() {
        SharedUtils.checkValid(this.state == 0);
        onReset();
    }

    public abstract void onClear();

    public abstract void onStart() throws RendererException;

    public abstract void onStop();

    public abstract void onStreamChanged(Format2[] formats, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId) throws RendererException;

    public final void replaceStream(Format2[] formats, SampleStream sampleStream, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId) throws RendererException {
        // Refused once setStreamEnded has been called, until enable or resetPosition clears the
        // flag. The largest queued timestamp is only seeded when it holds Long.MIN_VALUE.
        SharedUtils.checkValid(!this.streamEnded);
        this.sampleStream = sampleStream;
        if (this.largestQueuedTimestampUs == Long.MIN_VALUE) {
            this.largestQueuedTimestampUs = startPositionUs;
        }
        this.streamFormats = formats;
        this.streamOffsetUs = offsetUs;
        onStreamChanged(formats, startPositionUs, offsetUs, mediaPeriodId);
    }

    public final void clearBuffers() {
        ExtractorHolder extractorHolder;
        SharedUtils.checkValid(this.state == 0);
        // Empties both holder fields that readSource fills, before the subclass clears its own
        // buffers.
        extractorHolder = this.decoderInputBuffer;
        extractorHolder.state = null;
        extractorHolder.target = null;
        onClear();
    }

    /**
     * Does the same as the tail of enable but always passes joining as false. Clearing streamEnded
     * lets replaceStream accept a stream again.
     */
    public final void resetPosition(long positionUs) throws RendererException {
        this.streamEnded = false;
        this.readPositionUs = positionUs;
        this.largestQueuedTimestampUs = positionUs;
        onPositionReset(positionUs, false);
    }

    public final void setStreamEnded() {
        this.streamEnded = true;
    }

    public abstract void setPlaybackSpeed(float currentSpeed, float targetSpeed) throws RendererException;

    public final void setPlaybackParameters(Timeline playbackParameters) {
        Timeline current = this.playbackParameters;
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        if (!Objects.equals(current, playbackParameters)) {
            this.playbackParameters = playbackParameters;
        }
    }

    public final void start() throws RendererException {
        // start needs state 1 and stop needs state 2, so each can only follow the other or enable.
        SharedUtils.checkValid(this.state == 1);
        this.state = 2;
        onStart();
    }

    public final void stop() {
        SharedUtils.checkValid(this.state == 2);
        this.state = 1;
        onStop();
    }

    public final boolean hasQueuedStreamToEnd() {
        return this.largestQueuedTimestampUs == Long.MIN_VALUE;
    }

    public final boolean isStreamEnded() {
        return this.streamEnded;
    }

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public abstract void render(long positionUs, long elapsedRealtimeUs) throws RendererException;

    public abstract int supportsFormat(Format2 format) throws RendererException;

    public final int getRendererIndex() {
        return this.rendererIndex;
    }

    public final int getState() {
        return this.state;
    }

    /** The library's holder that readSource hands the stream, kept rather than made per read. */
    private final com.google.android.exoplayer2.FormatHolder streamHolder = new com.google.android.exoplayer2.FormatHolder();

    /**
     * Returns the stream's result code. For a buffer read, the sample time is shifted by
     * streamOffsetUs; example: a sample at 1000 with offset 500000 becomes 501000, and the largest
     * queued timestamp rises to it if it is larger. An end-of-stream buffer resets that value to
     * Long.MIN_VALUE and returns -4 only after setStreamEnded, otherwise -3.
     */
    public final int readSource(ExtractorHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        SampleStream sampleStream = this.sampleStream;
        sampleStream.getClass();
        // The stream fills the library's holder; its format and DRM session go into this
        // renderer's holder (target and state, the fields clearBuffers empties).
        com.google.android.exoplayer2.FormatHolder streamHolder = this.streamHolder;
        streamHolder.clear();
        int result = sampleStream.readData(streamHolder, decoderInputBuffer, readFlags);
        // On -5 the format and DRM session read by the stream are copied into this renderer's
        // holder before the format is adjusted below.
        if (result == -5) {
            formatHolder.target = streamHolder.format;
            formatHolder.state = streamHolder.drmSession;
        }
        if (result == -4) {
            if (decoderInputBuffer.isEndOfStream()) {
                this.largestQueuedTimestampUs = Long.MIN_VALUE;
                return this.streamEnded ? -4 : -3;
            }
            long timeUs = decoderInputBuffer.timeUs + this.streamOffsetUs;
            decoderInputBuffer.timeUs = timeUs;
            this.largestQueuedTimestampUs = Math.max(this.largestQueuedTimestampUs, timeUs);
            return result;
        }
        if (result == -5) {
            Format2 format = (Format2) formatHolder.target;
            format.getClass();
            long subsampleOffsetUs = format.subsampleOffsetUs;
            // Long.MAX_VALUE means the format carries no subsample offset. Otherwise a rebuilt
            // format with the offset moved by streamOffsetUs replaces the holder's format;
            // example: 2000 plus 500000 gives 502000.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                FormatBuilder formatBuilder = new FormatBuilder(format);
                formatBuilder.subsampleOffsetUs = subsampleOffsetUs + this.streamOffsetUs;
                formatHolder.target = new Format2(formatBuilder);
                return -5;
            }
        }
        return result;
    }
}
