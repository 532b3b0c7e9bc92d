package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function4;

/**
 * A provider's VOD search by pages (BaseProvider.getPagedSearch; SearchGroupLoader and
 * BaseProvider.search call it with page, the search's cancel counter, the query and the page
 * size): the provider's items are listed through its own fetchItems, those whose title holds the
 * query (ignoring case) are kept, and the page-th slice of that size is returned (pages count from
 * 1). A counter that moved on since the search began stops it with no result.
 */
public final class PagedSearch implements Function4<Integer, AtomicInteger, String, Integer, List<VodItem>> {
    public final int kind;
    public final BaseProvider provider;

    public PagedSearch(int kind, BaseProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    public PagedSearch(BaseProvider provider) {
        this(0, provider);
    }

    public List<VodItem> search(Integer page, AtomicInteger cancel, String query, Integer limit) {
        return invoke(page, cancel, query, limit);
    }

    /** The search by the typed query's words (SearchGroupLoader): they are joined back into the query. */
    public List<VodItem> search(Integer page, AtomicInteger cancel, List<String> words, Integer limit) {
        return invoke(page, cancel, words == null ? null : String.join(" ", words), limit);
    }

    @Override
    public List<VodItem> invoke(Integer page, AtomicInteger cancel, String query, Integer limit) {
        int started = cancel != null ? cancel.get() : 0;
        List<VodItem> items;
        try {
            items = provider.fetchItems(null, new ActivityNavigator.LoadContext(null, null));
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            return null;
        }
        if (items == null || (cancel != null && cancel.get() != started)) {
            return null;
        }
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        List<VodItem> found = new ArrayList<>();
        for (VodItem item : items) {
            String title = item.info != null ? item.info.title : null;
            if (title != null && title.toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(item);
            }
        }
        int size = limit != null && limit > 0 ? limit : found.size();
        int from = Math.max(0, (page != null ? page : 1) - 1) * size;
        if (from >= found.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
    }
}
