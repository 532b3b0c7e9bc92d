package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

/**
 * A subtitle decoder as BufferedDecoder implements it (ExoPlayer's Decoder): input buffers are
 * taken, filled and queued, decoded output is dequeued, and the stream offset shifts output times.
 */
public interface MediaDecoder {
    void setStreamOffset(long offsetUs);

    Object dequeueInputBuffer() throws SubtitleDecoderException;

    void queueInputBuffer(Object inputBuffer) throws SubtitleDecoderException;

    SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException;

    void flush();

    void release();
}
