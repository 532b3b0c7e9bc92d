package unnamed;

import java.util.LinkedHashMap;

/**
 * The set-top boxes a portal provider can present itself as, by the user agent that the choice
 * stores (StreamCatalogProvider.getHeaders offers them beside UserAgents' names, labelled): the
 * one PortalApiClient emulates.
 */
public final class SearchCategories {
    public static final LinkedHashMap<String, Entry> ENTRIES = new LinkedHashMap<>();

    static {
        ENTRIES.put(PortalApiClient.USER_AGENT, new Entry("MAG200"));
    }

    public static final class Entry {
        public final String label;

        public Entry(String label) {
            this.label = label;
        }
    }
}
