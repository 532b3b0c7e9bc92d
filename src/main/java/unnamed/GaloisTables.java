package unnamed;

/**
 * Log and exponent tables of GF(256) as QR codes use it: the field of x^8 + x^4 + x^3 + x^2 + 1
 * (0x11D) with generator 2. Multiplying is adding logs; adding is XOR.
 */
public final class GaloisTables {
    public static final int[] EXP_TABLE = new int[255];
    /** LOG_TABLE[v] is the power of 2 that gives v; 0 has none and maps to 0. */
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
    }

    private GaloisTables() {
    }

    /** 2 to the power n, for any n not below 0 (powers repeat every 255). */
    public static int exp(int n) {
        return EXP_TABLE[((n % 255) + 255) % 255];
    }
}
