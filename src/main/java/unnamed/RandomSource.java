package unnamed;

import java.io.Serializable;

/**
 * Kotlin's Random, with the bit source under the name the generators here implement
 * (getNextBits). Default draws from Kotlin's default generator; DEFAULT and its other names are
 * that one shared instance.
 */
public abstract class RandomSource extends kotlin.random.Random {
    public static final Default DEFAULT = new Default();
    public static final Default random = DEFAULT;
    public static final Default generator = DEFAULT;
    public static final Default defaultInstance = DEFAULT;

    /** The given number of random low bits (1 to 32) in an int. */
    public abstract int getNextBits(int bitCount);

    @Override
    public int nextBits(int bitCount) {
        return getNextBits(bitCount);
    }

    public static final class Default extends RandomSource implements Serializable {
        @Override
        public int getNextBits(int bitCount) {
            return kotlin.random.Random.Default.nextBits(bitCount);
        }

        @Override
        public int nextInt() {
            return kotlin.random.Random.Default.nextInt();
        }

        @Override
        public long nextLong() {
            return kotlin.random.Random.Default.nextLong();
        }

        @Override
        public double nextDouble() {
            return kotlin.random.Random.Default.nextDouble();
        }

        @Override
        public byte[] nextBytes(byte[] array) {
            return kotlin.random.Random.Default.nextBytes(array);
        }
    }
}
