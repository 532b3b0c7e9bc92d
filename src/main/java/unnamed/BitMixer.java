package unnamed;

/**
 * The word mixer of a 32-bit digest's message schedule, as UtilityAdapter.hashSum adds it to three
 * more words (the SHA-256 small sigma-1: two rotations and a shift, XORed together).
 */
public final class BitMixer {
    private BitMixer() {
    }

    public static int mix(int x) {
        return Integer.rotateRight(x, 17) ^ Integer.rotateRight(x, 19) ^ (x >>> 10);
    }
}
