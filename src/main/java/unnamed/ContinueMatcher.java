package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The continue-watching entries the home recommendations leave out: an item the user has started
 * and not finished is not recommended again.
 */
public final class ContinueMatcher {
    private ContinueMatcher() {
    }

    /** One started item: its progress key, its title and its stored progress. */
    public static final class ContinueEntry {
        public final String id;
        public final String title;
        public final ShowProgress progress;

        public ContinueEntry(String id, String title, ShowProgress progress) {
            this.id = id;
            this.title = title;
            this.progress = progress;
        }

        /** Started and not finished. */
        public boolean isActive() {
            return progress != null && progress.isInProgress();
        }
    }

    /**
     * True when an active entry names the item (by its key, or by its title when the key is null
     * or differs) and finished does not say the entry is done.
     */
    public static boolean matches(List<ContinueEntry> entries, String key, String title, Function1 finished) {
        for (ContinueEntry entry : entries) {
            if (entry.isActive()
                    && ((key != null && key.equals(entry.id)) || StringExt.matchesName(entry.title, title))
                    && !Boolean.TRUE.equals(finished.invoke(entry))) {
                return true;
            }
        }
        return false;
    }
}
