package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/** The channel search: which names the typed words find, and the running search's number. */
public final class ChannelSearch {
    /** Counts the searches; a search whose number is no longer the latest stops. */
    public static final AtomicInteger searchCycle = new AtomicInteger();

    private ChannelSearch() {
    }

    /** Every word occurs in name, in any case; a name that is null matches nothing. */
    public static boolean matches(String name, List<String> words) {
        if (name == null) {
            return false;
        }
        String text = name.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!text.contains(word.toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
    }
}
