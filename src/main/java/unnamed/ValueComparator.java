package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders weighted map entries by their weight, the heaviest first, as TagWeightStats.formatTop
 * orders them (kind 7: the taste summary's people).
 */
public final class ValueComparator implements Comparator<Object> {
    public final int kind;

    public ValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Float.compare(((Number) ((Map.Entry) second).getValue()).floatValue(), ((Number) ((Map.Entry) first).getValue()).floatValue());
    }
}
