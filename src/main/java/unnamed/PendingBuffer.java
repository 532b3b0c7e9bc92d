package unnamed;

import android.media.MediaCodec;

/**
 * One input buffer waiting to be queued to the codec on its handler thread: message 1 queues it
 * plainly, message 2 with its crypto info. Instances come from and go back to
 * MediaCodecHolder.pool.
 */
public final class PendingBuffer {
    public int index;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
