package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A key filter for {@link FileKeyValueStore#list}: accepts the keys that start with a prefix. The first
 * constructor argument is the slot of the merged lambda class the callers construct; slot 5 is the
 * prefix test.
 */
public final class PrefixPredicate implements Function1<String, Boolean> {
    public static final int STARTS_WITH = 5;

    public final int kind;
    public final String prefix;

    public PrefixPredicate(int kind, String prefix) {
        if (kind != STARTS_WITH) {
            throw new IllegalArgumentException("unknown predicate kind " + kind);
        }
        if (prefix == null) {
            throw new NullPointerException("prefix");
        }
        this.kind = kind;
        this.prefix = prefix;
    }

    @Override
    public Boolean invoke(String key) {
        return key != null && key.startsWith(prefix);
    }
}
