package unnamed;

import java.util.LinkedHashMap;

/**
 * The set-top boxes that a portal provider can present itself as, by name: each entry holds the
 * user agent that the box's requests send (TaskSwitch's default kind offers them beside
 * UserAgents' names; LookupTable offers their names). The tree names one box: the MAG250 that
 * PortalApiClient presents itself as, with its user agent.
 */
public final class ProviderCatalog {
    public static final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();

    static {
        entries.put("MAG250", new Entry(PortalApiClient.USER_AGENT));
    }

    private ProviderCatalog() {
    }

    /** One box: b is its user agent. */
    public static final class Entry {
        public final String b;

        public Entry(String b) {
            this.b = b;
        }
    }
}
