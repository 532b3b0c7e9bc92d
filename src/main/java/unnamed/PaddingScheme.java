package unnamed;

import java.security.SecureRandom;

/**
 * Pads the last block of a block cipher's input and counts the padding of a decrypted block.
 * The cipher hands it its source of randomness first (init; its implementers take it as seed).
 */
public interface PaddingScheme extends SeedableRandom {
    /** Fills block from offset to its end with padding; returns the number of bytes added. */
    int addPadding(int offset, byte[] block);

    /** The number of padding bytes at the end of block. */
    int padCount(byte[] block) throws PaddingException;

    default void init(SecureRandom random) throws IllegalArgumentException {
        seed(random);
    }
}
