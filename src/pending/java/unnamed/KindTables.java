package unnamed;

import java.util.TreeMap;

/**
 * The known kinds (1 to 5) of programme tags by their lower-case text, that the programme index
 * gives a tag. The tree ships no list of tag words, so the table starts empty and every tag keeps
 * kind 0 with its own text as the label.
 */
public final class KindTables {
    public static final LazyValue2<TreeMap<String, Integer>> lazyTable = new LazyValue2<>(TreeMap::new);

    private KindTables() {
    }
}
