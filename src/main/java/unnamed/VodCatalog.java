package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The VOD library as its screen reads it (VodLibraryFragment): the sources' root groups of the
 * library (ActivityNavigator.root), which tabs they give, and its first load.
 */
public final class VodCatalog {
    public static final Companion Companion = new Companion();

    public final ActivityNavigator library;
    public final Store store;

    public VodCatalog(ActivityNavigator library) {
        this.library = library;
        this.store = new Store(library.root.getChildren());
    }

    /** The root groups: the movies and series roots and the sources' own groups. */
    public static final class Store {
        public final SynchronizedList<VodItem> roots;

        public Store(SynchronizedList<VodItem> roots) {
            this.roots = roots;
        }
    }

    public static final class Companion {
        /**
         * Whether one of the roots is the section: its "_bt" is the key, or, without one, its title
         * is the section's title; and the test (hasCategories) holds for it.
         */
        public boolean hasSection(List<VodItem> roots, String key, String title, Function1 test) {
            for (VodItem item : roots) {
                String bt = item.getAttribute("_bt");
                boolean matches = bt != null ? bt.equals(key) : (title != null && item.info != null && title.equals(item.info.title));
                if (matches && Boolean.TRUE.equals(test.invoke(item))) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Starts the library's first load when it has none yet (no root group and never refreshed): each
     * enabled provider's library (ConfigLoadTask), its listeners told.
     */
    public void ensureLoaded() {
        if (this.store.roots.isEmpty() && this.library.lastCheck == 0L) {
            this.library.lastCheck = System.currentTimeMillis();
            for (ProviderRegistry.ProviderEntry entry : ProviderRegistry.visibleProviders) {
                new ConfigLoadTask(this.library, entry, null, null, true).invoke();
            }
        }
    }

    public boolean isLoaded() {
        return !this.store.roots.isEmpty();
    }

    /**
     * The roots of the selected providers, by the rule the library screen applies to its loose items:
     * an empty selection matches every root, and a root of provider 0 matches any selection.
     */
    public List<VodItem> filterByProviders(int[] providerIds) {
        ArrayList<VodItem> result = new ArrayList<>();
        synchronized (this.store.roots) {
            for (VodItem item : this.store.roots) {
                if (item.providerId == 0 || providerIds.length == 0 || ArrayUtils.contains(item.providerId, providerIds)) {
                    result.add(item);
                    // A provider's group (GroupItem) holds the sections its loader marks (root_vod, root_series).
                    result.addAll(item.getChildren());
                }
            }
        }
        return result;
    }

    /** Whether the section root holds anything to list. */
    public boolean hasCategories(VodItem item) {
        return !item.getChildren().isEmpty();
    }

    /** A movies root with content, over all providers (the split Movies screen, VodLibraryFragment.getScreenType). */
    public boolean hasMovieScreen() {
        return Companion.hasSection(filterByProviders(new int[0]), "root_vod", ContentGroup.moviesTitle(), item -> hasCategories((VodItem) item));
    }

    /** A series root with content, over all providers. */
    public boolean hasSeriesScreen() {
        return Companion.hasSection(filterByProviders(new int[0]), "root_series", ContentGroup.seriesTitle(), item -> hasCategories((VodItem) item));
    }
}
