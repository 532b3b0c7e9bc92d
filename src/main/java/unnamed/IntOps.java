package unnamed;

/** Integer arithmetic that the digests' round functions share. */
public final class IntOps {
    // The 32-bit sum of four words, wrapping on overflow.
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
