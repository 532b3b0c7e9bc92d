package unnamed;

/** Integer arithmetic that the digests' round functions share. */
public final class IntOps {
    // The 32-bit sum of four words, wrapping on overflow.
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    // One MD5 step: (u + x + t) rotated left by s bits, plus b.
    public static int rotateSum(int u, int x, int t, int s, int b) {
        return Integer.rotateLeft(u + x + t, s) + b;
    }
}
