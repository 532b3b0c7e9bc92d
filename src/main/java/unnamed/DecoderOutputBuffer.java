package unnamed;

public abstract class DecoderOutputBuffer extends kw {
    public abstract void release();

    public int skippedOutputBufferCount;
    public long timeUs;
}
