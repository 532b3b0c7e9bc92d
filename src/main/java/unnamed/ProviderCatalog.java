package unnamed;

import java.util.LinkedHashMap;

/**
 * The set-top boxes that a portal provider can present itself as, by name: each entry holds the
 * user agent that the box's requests send (TaskSwitch's default kind and StreamCatalogProvider's
 * headers offer them beside UserAgents' names; LookupTable and SearchCategories are this table).
 * The tree names one box: the MAG200 that PortalApiClient.USER_AGENT names.
 */
public final class ProviderCatalog {
    public static final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();

    static {
        entries.put("MAG200", new Entry(PortalApiClient.USER_AGENT));
    }

    private ProviderCatalog() {
    }

    /** One box: its user agent. */
    public static final class Entry {
        public final String userAgent;

        public Entry(String b) {
            this.userAgent = b;
        }
    }
}
