package unnamed;

/**
 * Arithmetic tables of GF(256) with the QR code's primitive polynomial x^8 + x^4 + x^3 + x^2 + 1
 * (0x11D): exp gives 2^n, LOG_TABLE the exponent of a non-zero element.
 */
public final class GaloisField {
    public static final int[] EXP_TABLE = new int[256];
    public static final int[] LOG_TABLE = new int[256];

    static {
        int value = 1;
        for (int i = 0; i < 255; i++) {
            EXP_TABLE[i] = value;
            LOG_TABLE[value] = i;
            value <<= 1;
            if (value >= 256) {
                value ^= 0x11D;
            }
        }
        EXP_TABLE[255] = EXP_TABLE[0];
    }

    private GaloisField() {
    }

    /** 2^n for any n: exponents repeat every 255. */
    public static int exp(int n) {
        return EXP_TABLE[((n % 255) + 255) % 255];
    }
}
