package unnamed;

/** What the details menu asks of a VOD item before it offers to open its folder. */
public final class SeriesHelper {
    public static final Companion Companion = new Companion();

    private SeriesHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Held by the parental lock (ActivityNavigator.canOpen refuses it). */
        public final boolean isRestricted(VodItem item) {
            return !Analytics.navigator.canOpen(item);
        }

        /** Sits in a folder of its own: it has a parent below the navigator's root. */
        public final boolean hasFolder(VodItem item) {
            return item.parent != null && item.parent != Analytics.navigator.root;
        }
    }
}
