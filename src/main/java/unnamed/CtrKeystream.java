/*
 * Generates one block of keyed-hash output per call to nextBlock by hashing prefix, big-endian
 * counter and suffix in that order into output. The counter is computed from generatedBytes, which
 * this class never advances, and the caller must set fixedInputPrefix, fixedInputSuffix and
 * counterBytes before the first call.
 */
package unnamed;

import java.math.BigInteger;

public final class CtrKeystream {
    public static final BigInteger PRIME_MODULUS = BigInteger.valueOf(2147483647L);
    public static final BigInteger TWO = BigInteger.valueOf(2L);
    public byte[] fixedInputPrefix;
    public byte[] fixedInputSuffix;
    public int maxLength;
    public byte[] counterBytes;
    public int generatedBytes;
    public final KeyedHash engine;
    public final int blockSize;
    public final byte[] output;

    public CtrKeystream(KeyedHash engine) {
        this.engine = engine;
        int size = engine.macSize;
        this.blockSize = size;
        this.output = new byte[size];
    }

    public final void nextBlock() {
        // Counters start at 1: with a 32-byte block and generatedBytes 64, the counter is 3.
        int counter = generatedBytes / blockSize + 1;
        byte[] counterBytes = this.counterBytes;
        int length = counterBytes.length;
        // big-endian counter of 1 to 4 bytes
        if (length != 1) {
            // Each level writes one more leading byte, so a 2-byte counter of 258 becomes {0x01,
            // 0x02}; wider counters fill the higher bytes too.
            if (length != 2) {
                if (length != 3) {
                    if (length != 4) {
                        ErrorUtils.fail("Unsupported size of counter i");
                        return;
                    }
                    counterBytes[0] = (byte) (counter >>> 24);
                }
                counterBytes[counterBytes.length - 3] = (byte) (counter >>> 16);
            }
            counterBytes[counterBytes.length - 2] = (byte) (counter >>> 8);
        }
        counterBytes[counterBytes.length - 1] = (byte) counter;
        byte[] prefix = this.fixedInputPrefix;
        KeyedHash engine = this.engine;
        engine.update(prefix, 0, prefix.length);
        byte[] counterBytes1 = this.counterBytes;
        engine.update(counterBytes1, 0, counterBytes1.length);
        byte[] suffix = this.fixedInputSuffix;
        engine.update(suffix, 0, suffix.length);
        engine.doFinal(output, 0);
    }
}
