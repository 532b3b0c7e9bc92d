package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the sports screen's kinds (entries of kind and event count): the kind with the most
 * events first; kinds with as many events keep the order of SportKind.
 */
public final class KindOrderComparator implements Comparator<Map.Entry<SportKind, Integer>> {
    public final int kind;

    public KindOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Map.Entry<SportKind, Integer> left, Map.Entry<SportKind, Integer> right) {
        int byCount = Integer.compare(right.getValue(), left.getValue());
        return byCount != 0 ? byCount : left.getKey().compareTo(right.getKey());
    }
}
