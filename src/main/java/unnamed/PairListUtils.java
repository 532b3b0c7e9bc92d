package unnamed;

import java.util.List;

/** Lists of pairs as OptionsProvider builds its option lists: addPair appends (first, second). */
public final class PairListUtils {
    private PairListUtils() {
    }

    public static void addPair(Object first, Object second, List list) {
        list.add(new KotlinPair(first, second));
    }
}
