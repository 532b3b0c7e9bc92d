package unnamed;

import java.util.TreeMap;

/**
 * The known kinds (1 to 5) of programme tags by their lower-case text, that the programme index
 * gives a tag. Kind 1 is the film: the programme card labels it a movie (ProgrammeDetailDialog)
 * and the home screen's expiring row lists it (SharedUtils.selectTopRecentIndices); its words are
 * the XMLTV guides' film categories. No reader tells what kinds 2 to 5 are, so no word maps to
 * them, and any other tag keeps kind 0 with its own text as the label.
 */
public final class KindTables {
    public static final SynchronizedLazyImpl<TreeMap<String, Integer>> lazyTable = new SynchronizedLazyImpl<>(() -> {
        TreeMap<String, Integer> table = new TreeMap<>();
        table.put("film", 1);
        table.put("movie", 1);
        return table;
    });

    private KindTables() {
    }
}
