package unnamed;

import java.util.LinkedHashMap;

/** The set-top boxes by name (StreamCatalogProvider.getHeaders): ProviderCatalog's one table. */
public final class SearchCategories {
    public static final LinkedHashMap<String, ProviderCatalog.Entry> ENTRIES = ProviderCatalog.entries;

    private SearchCategories() {
    }
}
