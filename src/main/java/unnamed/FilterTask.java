package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The check marks of the VOD catalogue's sort and filter sheet (RecyclerOwner's menu), in the
 * sheet's order of checkable entries: one per sort option when the category is not virtual (the
 * current sort key), then, when there are genres, the unsorted entry (no genre query) and one per
 * genre (the genre queried).
 */
public final class FilterTask implements Action<List<Boolean>> {
    public final RecyclerOwner owner;
    public final VodCategory category;
    public final List<String> genres;
    public final int kind;

    public FilterTask(RecyclerOwner owner, VodCategory category, List genres, int kind) {
        this.owner = owner;
        this.category = category;
        this.genres = genres;
        this.kind = kind;
    }

    @Override
    public List<Boolean> invoke() {
        ArrayList<Boolean> checks = new ArrayList<>();
        if (!category.isVirtual()) {
            String currentSort = RecyclerOwner.sortKeyFor(category);
            for (KotlinPair<String, Integer> option : RecyclerOwner.SORT_OPTIONS) {
                checks.add(currentSort.equals(option.first));
            }
        }
        if (!genres.isEmpty()) {
            String query = owner.searchQuery;
            checks.add(query == null);
            for (String genre : genres) {
                checks.add(Objects2.same(genre, query));
            }
        }
        return checks;
    }
}
