package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PrivacyVendorValidity" and the index) and nothing is decoded.
 */
public final class PrivacyVendorValidity {
    private PrivacyVendorValidity() {
    }

    public static String decode(int index) {
        return "PrivacyVendorValidity_" + index;
    }
}
