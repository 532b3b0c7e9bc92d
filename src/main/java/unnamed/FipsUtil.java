package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

/**
 * Whether an algorithm may run under Tink's FIPS setting, by the compatibility class that its
 * callers number as the enum's ordinal plus one: 1 an algorithm outside FIPS, 2 one that needs
 * the BoringCrypto module. Tink's own TinkFipsUtil answers.
 */
public final class FipsUtil {
    private FipsUtil() {
    }

    public static boolean isCompatible(int compatibility) {
        return TinkFipsUtil.AlgorithmFipsCompatibility.values()[compatibility - 1].isCompatible();
    }
}
