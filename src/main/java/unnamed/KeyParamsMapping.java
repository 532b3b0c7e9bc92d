package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

/**
 * The switch table that SecretKeyWrapper looks a key's output prefix type up in: by the constant's
 * ordinal, its case number, counted from 1 in the enum's order.
 */
public final class KeyParamsMapping {
    public static final int[] values;

    static {
        OutputPrefixType[] types = OutputPrefixType.values();
        values = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            values[types[i].ordinal()] = i + 1;
        }
    }

    private KeyParamsMapping() {
    }
}
