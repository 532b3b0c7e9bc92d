/*
 * Receives a slice of a byte array, starting at chunkStart and running chunkLength bytes.
 */
package unnamed;

public interface ByteChunkCallback {
    void onDataReceived(byte[] chunk, int chunkStart, int chunkLength, OutputCallback reason);
}
