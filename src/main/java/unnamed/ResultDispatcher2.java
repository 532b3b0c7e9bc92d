/*
 * A single class that serves three roles, chosen by which constructor is used. The three untyped
 * fields hold whatever that constructor stored, and each callback method casts them back to those
 * types. seek only works on an instance built from the event-dispatcher constructor, and
 * onComplete and onError only work on one built from the tracking-session constructor; any other
 * pairing throws ClassCastException. The varargs constructor fills result with a two-entry
 * BufferChannel chain.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import java.nio.ByteBuffer;
import java.util.Map;

public final class ResultDispatcher2 implements FutureCallback, KeyDeserializer {

    /**
     * Meaning depends on the constructor: FormatInfo, KeyInfo, EventLogger, or the pass-through
     * stage.
     */
    public final Object callback;
    public final Object owner;
    public final Object result;
    public ResultDispatcher2(com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher eventDispatcher, FormatInfo formatInfo, TrackInfo trackInfo) {
        this.result = eventDispatcher;
        this.callback = formatInfo;
        this.owner = trackInfo;
    }
    public ResultDispatcher2(Map rawMap, KeyInfo sourceInfo, FrozenMap result, Class wrapperClass) {
        this.result = rawMap;
        this.callback = sourceInfo;
        this.owner = result;
    }
    public ResultDispatcher2(ResultOwner resultOwner, TrackingSession trackingSession, EventLogger eventLogger) {
        this.result = trackingSession;
        this.callback = eventLogger;
        this.owner = resultOwner;
    }
    @Override
    public void seek(Object target) {
        MediaPeriodId idArg = ((com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) result).mediaPeriodId;
        Seekable s = (Seekable) target;
        FormatInfo formatInfo = (FormatInfo) callback;
        TrackInfo trackInfo = (TrackInfo) owner;
        // The position is always 0; the dispatcher's media period id, the format and the track
        // info are passed along unchanged.
        s.seek(0, idArg, formatInfo, trackInfo);
    }
    // Builds a fixed two-stage chain; the passed channels are not copied.
    public ResultDispatcher2(BufferChannel... channels) {
        // The pass-through stage starts with zero offsets and flags, and both limits point at the
        // shared empty byte array.
        PassThroughChannel passThroughChannel = new PassThroughChannel();
        passThroughChannel.offsetX = 0;
        passThroughChannel.offsetY = 0;
        passThroughChannel.flags = 0;
        passThroughChannel.limitA = passThroughChannel.limitB = com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY;
        // The float stage starts at unit scale with all four transforms NOT_SET and every buffer
        // on the shared empty buffer; lastIndex -1 means no index has been set yet.
        FloatChannel floatChannel2 = new FloatChannel();
        floatChannel2.scaleX = 1.0f;
        floatChannel2.scaleY = 1.0f;
        com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat t = com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat.NOT_SET;
        floatChannel2.transformA = t;
        floatChannel2.transformB = t;
        floatChannel2.transformC = t;
        floatChannel2.transformD = t;
        ByteBuffer emptyBuffer = BufferChannel.EMPTY_BUFFER;
        floatChannel2.inputBuffer = emptyBuffer;
        floatChannel2.shortView = emptyBuffer.asShortBuffer();
        floatChannel2.outputBuffer = emptyBuffer;
        floatChannel2.lastIndex = -1;
        // The order is fixed: index 0 holds the pass-through stage and index 1 the float stage,
        // and callback and owner reference the same two objects.
        result = new BufferChannel[2];
        System.arraycopy(channels, 0, result, 0, 0);
        callback = passThroughChannel;
        owner = floatChannel2;
        ((BufferChannel[]) result)[0] = (BufferChannel) callback;
        ((BufferChannel[]) result)[1] = (BufferChannel) owner;
    }
    @Override
    public void onComplete(Object arg) {
        TrackingSession session = (TrackingSession) this.result;
        // Only Outcome.SUCCESS counts as success; any other value, null included, records a
        // failure.
        session.setSuccess((Outcome) arg == Outcome.SUCCESS);
        EventLogger logger = (EventLogger) this.callback;
        // With no logger, the owner's notifier receives only the session identifier; with a
        // logger, the whole session is attached and then flushed.
        if (logger == null) {
            ((ResultOwner) owner).notifier.report(session.getIdentifier());
        } else {
            logger.attach(session);
            logger.flush();
        }
    }
    @Override
    public void onError(Throwable error) {
        TrackingSession session = (TrackingSession) this.result;
        // Any error records a failure; the reporting then follows the same two paths as
        // onComplete, with the branches tested in the opposite order.
        session.setSuccess(false);
        EventLogger logger2 = (EventLogger) this.callback;
        if (logger2 != null) {
            logger2.attach(session);
            logger2.flush();
        } else {
            ((ResultOwner) this.owner).notifier.report(session.getIdentifier());
        }
    }
}
