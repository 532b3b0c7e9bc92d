/*
 * Wraps another TrackOutput and decides per format whether to translate or forward. When the
 * decoder factory accepts a format, incoming sample bytes are buffered here rather than forwarded,
 * and sampleMetadata decodes each completed sample at once and writes the resulting cues to the
 * delegate. format must therefore come before any samples, because it chooses the mode. The
 * decoder it creates stays in use until the next format call. The data buffer and end are shared
 * by the three sample methods.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.text.CueEncoder;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

/**
 * The text track of a ChannelWrapper (kind 1): a subtitle format that the decoder
 * factory supports is decoded as its samples arrive, and each cue change is handed on as a sample
 * of ExoPlayer's encoded cues (TEXT_EXOPLAYER_CUES, CueEncoder), as ExoPlayer's SubtitleExtractor
 * writes them; any other format passes through unchanged.
 */
public final class SubtitleTrackOutput implements TrackOutput {
    private final TrackOutput delegate;
    private final SubtitleDecoderFactory factory;
    private final CueEncoder encoder = new CueEncoder();
    private SubtitleDecoder decoder;
    /**
     * Holds buffered bytes of the current sample plus any already received for the next one; end
     * is the count of valid bytes.
     */
    private byte[] data = new byte[0];
    private int end;

    public SubtitleTrackOutput(TrackOutput delegate, SubtitleDecoderFactory factory) {
        this.delegate = delegate;
        this.factory = factory;
    }

    @Override
    public void format(Format format) {
        // The previous decoder is released before a new one is chosen, so samples of an old format
        // are never fed to a new decoder.
        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
        if (format.sampleMimeType != null && factory.supportsFormat(format)) {
            decoder = factory.createDecoder(format);
            // The delegate sees the cue format, with the source mime type kept in codecs.
            delegate.format(format.buildUpon().setSampleMimeType(MimeTypes.TEXT_EXOPLAYER_CUES).setCodecs(format.sampleMimeType).build());
        } else {
            delegate.format(format);
        }
    }

    private void ensure(int length) {
        // Capacity at least doubles: with an empty array, 100 bytes give 100; then 300 more at end
        // 100 give max(200, 400) = 400.
        if (data.length < end + length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, end + length));
        }
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        if (decoder == null) {
            return delegate.sampleData(input, length, allowEndOfInput, sampleDataPart);
        }
        ensure(length);
        // The read may return fewer than length bytes, so end advances by what was actually read.
        int read = input.read(data, end, length);
        if (read == C.RESULT_END_OF_INPUT) {
            if (allowEndOfInput) {
                return C.RESULT_END_OF_INPUT;
            }
            throw new java.io.EOFException();
        }
        end += read;
        return read;
    }

    @Override
    public void sampleData(ParsableByteArray source, int length, int sampleDataPart) {
        if (decoder == null) {
            delegate.sampleData(source, length, sampleDataPart);
            return;
        }
        ensure(length);
        source.readBytes(data, end, length);
        end += length;
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        if (decoder == null) {
            delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData);
            return;
        }
        // offset counts bytes already received after this sample; with end 150, offset 20 and size
        // 100, the sample starts at 30.
        int start = end - offset - size;
        try {
            SubtitleInputBuffer in = decoder.dequeueInputBuffer();
            in.ensureSpaceForWrite(size);
            in.data.put(data, start, size);
            in.data.flip();
            in.timeUs = timeUs;
            in.subsampleOffsetUs = 0;
            decoder.queueInputBuffer(in);
            SubtitleOutputBuffer out;
            // The decoder works on its own thread; wait for this sample's result.
            while ((out = decoder.dequeueOutputBuffer()) == null) {
                // Polls every millisecond, blocking the calling thread until the decoder yields
                // output.
                Thread.sleep(1);
            }
            if (!out.isDecodeOnly()) {
                // Each event time becomes its own key-frame cue sample at that time.
                for (int i = 0; i < out.getEventTimeCount(); i++) {
                    long eventUs = out.getEventTime(i);
                    byte[] cues = encoder.encode(out.getCues(eventUs));
                    delegate.sampleData(new ParsableByteArray(cues), cues.length);
                    delegate.sampleMetadata(eventUs, C.BUFFER_FLAG_KEY_FRAME, cues.length, 0, null);
                }
            }
            out.release();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the sample's cues are dropped.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            android.util.Log.w("SubtitleTrackOutput", e);
        }
        // Bytes after this sample (offset) belong to the next one.
        System.arraycopy(data, end - offset, data, 0, offset);
        // With end 150 and offset 20, bytes 130 to 149 move to the front and end becomes 20.
        end = offset;
    }
}
