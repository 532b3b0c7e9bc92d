package unnamed;

/** Search terms; ActionTask6 kind 6 turns an entry's two terms into " term=" patterns. */
public final class SearchTerms {
    public static final class Entry {
        public final String first;
        public final String second;

        public Entry(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
