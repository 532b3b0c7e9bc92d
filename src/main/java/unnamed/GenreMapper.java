package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The categories of guide and catalogue entries, shared: equal lists of names map to one stored
 * copy (as OtvLoader.intern does for its entries), so that the many programmes of a guide don't
 * each hold their own. The list handed in is copied, as the parser reuses it; no names give null.
 */
public final class GenreMapper {
    public static final SynchronizedLazyImpl<HashMap<String, List<String>>> table = new SynchronizedLazyImpl<>(HashMap::new);

    private GenreMapper() {
    }

    public static List<String> map(List<String> names) {
        if (names == null || names.isEmpty()) {
            return null;
        }
        String key = ListUtils.joinToString(names, ";", null, null, null, 62);
        HashMap<String, List<String>> shared = table.getValue();
        synchronized (shared) {
            List<String> stored = shared.get(key);
            if (stored == null) {
                stored = new ArrayList<>(names);
                shared.put(key, stored);
            }
            return stored;
        }
    }
}
