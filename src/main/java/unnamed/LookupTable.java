package unnamed;

import java.util.Map;

/** The set-top boxes by name (ValueProvider2 kind 21 offers their names): ProviderCatalog's one table. */
public final class LookupTable {
    public static final Map<String, ProviderCatalog.Entry> entries = ProviderCatalog.entries;

    private LookupTable() {
    }
}
