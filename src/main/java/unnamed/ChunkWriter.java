package unnamed;

/** Takes bytes in chunks: length bytes of data from offset (ChunkWriterAdapter hands its three arguments here). */
public interface ChunkWriter {
    void write(byte[] data, int offset, int length);
}
