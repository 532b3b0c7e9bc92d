package unnamed;

/** Pads the last block of a block cipher's input and counts the padding of a decrypted block. */
public interface PaddingScheme {
    /** Fills block from offset to its end with padding; returns the number of bytes added. */
    int addPadding(int offset, byte[] block);

    /** The number of padding bytes at the end of block. */
    int padCount(byte[] block) throws PaddingException;
}
