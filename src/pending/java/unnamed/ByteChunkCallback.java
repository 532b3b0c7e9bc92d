package unnamed;

public interface ByteChunkCallback {
    void onDataReceived(byte[] chunk, int chunkStart, int chunkLength, ChunkContext reason);
}
