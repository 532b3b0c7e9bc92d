package unnamed;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {

    @Override
    public final int compare(Object pair_1, Object pair_2) {
        return BitOps.compare((String)((Pair2) pair_1).second, (String)((Pair2) pair_2).second);
    }
}
