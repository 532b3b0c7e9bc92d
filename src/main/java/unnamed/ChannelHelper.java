package unnamed;

/**
 * The hidden entries' list (UserPrefs.hiddenItems; SettingsLookup 14 fills a PrefEditor from it):
 * each comma-separated part is one entry, named by its key.
 */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    public static final class Entry {
        public final String key;

        public Entry(String key) {
            this.key = key;
        }

        /** As the list stores it: its key (PrefEditor.apply joins them back). */
        @Override
        public String toString() {
            return key;
        }

        public static final class Factory {
            private Factory() {
            }

            /** The entry a stored part names; surrounding blanks are not part of the key. */
            public static Entry parse(String part) {
                return new Entry(part.trim());
            }
        }
    }
}
