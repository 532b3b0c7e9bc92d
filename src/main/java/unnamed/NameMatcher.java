package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The channel names that the "hide matching" option (ConfigKeys.hideMatching) leaves out of a
 * provider's list: a name matches when it holds one of the blocked words, case ignored. The tree
 * names no words, so the list starts empty.
 */
public final class NameMatcher {
    public static final List<String> blocked = new CopyOnWriteArrayList<>();
    /** The quality suffixes StreamResolver strips from a name: the ranking ProviderRefresher keeps. */
    public static final SynchronizedLazyImpl qualityRanking = ProviderRefresher.qualityRanking;

    private NameMatcher() {
    }

    public static boolean matchesBlocked(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String word : blocked) {
            if (word.length() != 0 && lower.contains(word.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
