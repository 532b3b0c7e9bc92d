package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Turns one map entry into its text for a joined list. Kind 25 is TagWeightStats.formatTop: an
 * entry of a weight map reads "key=weight".
 */
public final class EntryFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public EntryFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        switch (kind) {
            case 25: {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
                return entry.getKey() + "=" + entry.getValue();
            }
            default:
                throw new IllegalStateException("unknown formatter kind " + kind);
        }
    }
}
