package unnamed;

/**
 * Links read from JSON: DispatchLambda2 (kind 5) fills a LinkRecord field by field as it reads
 * one link object, skipping the names it does not know.
 */
public final class LinkImporter {
    private LinkImporter() {
    }

    /** One link: its title, its address and its id, each null until read. */
    public static final class LinkRecord {
        public String title;
        public String url;
        public String id;
    }
}
