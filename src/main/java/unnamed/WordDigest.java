/*
 * Turns a space-separated word string into a fingerprint of at most 4 bytes. Each word's murmur
 * hash is shrunk to 4, 2 or 1 bytes depending on the word count, the bytes go through a
 * MessageDigest taken from newDigest() on each call, and only the start of that digest is
 * returned.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class WordDigest extends BaseReader {

    public MessageDigest digest;

    public WordDigest(int size) {
        super(size);
    }

    public final byte[] hashWords(String words) {
        // split drops trailing empty strings but keeps leading and inner ones, so "a " gives one
        // word while " a" gives two.
        String[] wordArray = words.split(" ");
        byte[] bytes;
        byte[] result;

        if (wordArray.length == 1)
            bytes =
                    ByteBuffer.allocate(4)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            // get 32bit word and transform to little-endian byte array
                            .putInt(HashUtil.murmurHash(wordArray[0]))
                            .array();
        else if (wordArray.length < 5) {
            // Two bytes per word: the high half folded onto the low half
            bytes = new byte[wordArray.length * 2];
            for (int i = 0; i < wordArray.length; i++) {
                int word = HashUtil.murmurHash(wordArray[i]);
                // For word 0x12345678 the low half 0x5678 XOR 0x1234 gives 0x444C, stored low byte
                // first as 0x4C, 0x44.
                int crushed = (char) word ^ (word >> 16);
                bytes[i * 2] = (byte) crushed;
                bytes[i * 2 + 1] = (byte) (crushed >> 8);
            }
        } else {
            // One byte per word: all four bytes folded together
            bytes = new byte[wordArray.length];
            for (int i = 0; i < wordArray.length; i++) {
                int word = HashUtil.murmurHash(wordArray[i]);
                bytes[i] =
                        (byte)
                                ((word & 0xFF)
                                        ^ ((word >> 8) & 0xFF)
                                        ^ ((word >> 16) & 0xFF)
                                        ^ (word >> 24));
            }
        }

        this.digest = newDigest();

        synchronized (lock) {
            if (digest != null) {
                digest.reset();
                digest.update(bytes);
                byte[] out = digest.digest();
                // A 20-byte digest yields its first 4 bytes; if newDigest() returns null, the
                // method returns an empty array instead.
                int len = out.length > 4 ? 4 : out.length;
                result = new byte[len];
                System.arraycopy(out, 0, result, 0, len);
            } else {
                return new byte[0];
            }
        }

        return result;
    }

}
