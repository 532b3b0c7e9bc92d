package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Kind 5: whether a catalog id carries the genre query. A packed row matches when its category
 * mask shares a bit with its entry's query mask; a loose item when one of its categories, trimmed,
 * equals the query.
 */
public final class MatchPredicate implements Function1<Integer, Boolean> {
    public final ItemSet index;
    public final String query;
    public final long[] tagMasks;
    public final int kind;

    public MatchPredicate(ItemSet index, String query, long[] tagMasks, int kind) {
        this.index = index;
        this.query = query;
        this.tagMasks = tagMasks;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Integer boxedId) {
        int id = boxedId;
        int group = index.entryIndex(id);
        if (group >= 0) {
            PackedTable table = index.entries.get(group).packed;
            return (table.masks[index.localIndex(id, group)] & tagMasks[group]) != 0L;
        }
        VodItem item = index.findItem(id);
        List<String> categories = item != null && item.info != null ? item.info.getCategories() : null;
        if (categories != null) {
            for (String category : categories) {
                if (category != null && StringUtils.trim(category).toString().equals(query)) {
                    return true;
                }
            }
        }
        return false;
    }
}
