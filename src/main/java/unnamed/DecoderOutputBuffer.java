/*
 * Abstract decoder output buffer holding a presentation time and skipped-buffer count; subclasses
 * implement release.
 */
package unnamed;

public abstract class DecoderOutputBuffer extends ExoBuffer {
    public abstract void release();

    public int skippedOutputBufferCount;
    public long timeUs;
}
