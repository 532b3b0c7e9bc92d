/*
 * Abstraction over an Android MediaCodec-style decoder. Input slots are dequeued by index, filled
 * and queued. Output slots are dequeued with a BufferInfo and then released. start, stop, flush
 * and release control the lifecycle.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface VideoDecoder {
    int dequeueInputIndex();

    void flush(int index);

    boolean feedSample(EmptyConsumer emptyConsumer);

    void queueInputBuffer(int index, int offset, long now, int decoderInputFlags);

    MediaFormat getOutputFormat();

    int dequeueOutputIndex(MediaCodec.BufferInfo info);

    void releaseOutputBuffer(int index);

    void queueSample(int index, CryptoInfoHolder gmInfo, long presentationTimeUs);

    void release();

    void setOutputSurface(Surface surface);

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    void setParameters(Bundle params);

    void setPosition(int index, long position);

    void start();

    void stop();
}
