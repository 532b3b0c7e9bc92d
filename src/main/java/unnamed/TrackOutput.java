/*
 * Receives one track's extracted media. setFormat gives the track's format, and sample bytes come
 * in through readFromStream or appendSample. sampleMetadata then describes a sample by its time,
 * flags, size, offset and encryption data. Each default method only forwards to one of the four
 * abstract methods under another name, so an implementer writes just those four.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public interface TrackOutput {
    int readFromStream(ByteReader input, int length, boolean allowEndOfInput) throws IOException;

    /**
     * Returns whatever readFromStream returns, with the same arguments.
     */
    default int appendFromStream(ByteReader input, int length, boolean allowEndOfInput) throws IOException {
        return readFromStream(input, length, allowEndOfInput);
    }

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    void setFormat(ExoFormat format);

    /** setFormat under the name AvcStreamReader calls it by. */
    default void format(ExoFormat format) {
        setFormat(format);
    }

    /** Appends length bytes of sample data from parsableByteArray (the main part), as AvcStreamReader names it. */
    default void sampleData(int length, ParsableByteArray parsableByteArray) {
        appendSample(parsableByteArray, length, 0);
    }

    /**
     * Despite its name, this sends sample bytes to appendSample as part 0, the same as sampleData,
     * and does not set a format.
     */
    default void writeFormat(int length, ParsableByteArray parsableByteArray) {
        appendSample(parsableByteArray, length, 0);
    }

    void appendSample(ParsableByteArray parsableByteArray, int length, int sampleDataPart);

    public static final class CryptoData {
        public final byte[] key;
        public final int keyOffset;
        public final int keyLength;
        public final int cryptoMode;

        /**
         * The third argument, encryptionIv, is stored in key, so the argument order differs from
         * the field order.
         */
        public CryptoData(int cryptoMode, int keyOffset, byte[] encryptionIv, int keyLength) {
            this.cryptoMode = cryptoMode;
            this.key = encryptionIv;
            this.keyOffset = keyOffset;
            this.keyLength = keyLength;
        }

        /**
         * Two instances are equal when their three ints match and their key bytes match by content
         * (Arrays.equals).
         */
        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj != null) {
                    Class otherClass = obj.getClass();
                    if (CryptoData.class == otherClass) {
                        CryptoData other = (CryptoData) obj;
                        if (this.cryptoMode == other.cryptoMode && this.keyOffset == other.keyOffset && this.keyLength == other.keyLength && Arrays.equals(this.key, other.key)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash covers the same fields equals compares, so equal values hash alike. For
            // example, cryptoMode 1 with a null key (Arrays.hashCode gives 0), offset 0 and length
            // 0 gives ((0+31)*31+0)*31+0 = 29791.
            int i = this.cryptoMode * 31;
            return ((Arrays.hashCode(this.key) + i) * 31 + this.keyOffset) * 31 + this.keyLength;
        }
    }
}
