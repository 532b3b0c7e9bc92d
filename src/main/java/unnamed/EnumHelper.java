package unnamed;

/**
 * The QR encoder's codes as table positions: data modes 1 (numeric), 2 (alphanumeric) and 3
 * (byte), and the error correction levels 1 to 4 (low, medium, quartile, high), each at position
 * code - 1 of the mode and level tables.
 */
public final class EnumHelper {
    private EnumHelper() {
    }

    public static int ordinal(int code) {
        return code - 1;
    }
}
