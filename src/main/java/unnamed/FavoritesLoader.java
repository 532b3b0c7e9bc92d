/*
 * Each call looks at one cache entry and appends its key to none, one or both of the caller's
 * lists, which are filled in place. A key can land in both lists.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Collects the keys of the favourite channels, and of the channels watched at all (their history). */
public final class FavoritesLoader implements Function1<ThreadSafeCache<String, ChannelData>.Entry, UnitObject> {
    public final List<String> favoriteIds;
    public final List<String> historyIds;

    public FavoritesLoader(List<String> favoriteIds, List<String> historyIds) {
        this.favoriteIds = favoriteIds;
        this.historyIds = historyIds;
    }

    @Override
    public UnitObject invoke(ThreadSafeCache<String, ChannelData>.Entry entry) {
        ChannelData data = entry.value;
        // An entry with no data adds nothing to either list.
        if (data == null) {
            return UnitObject.instance;
        }
        // Only Boolean.TRUE counts, so a null flag is not a favourite.
        if (Boolean.TRUE.equals(data.getFavorite())) {
            favoriteIds.add(entry.key);
        }
        Integer count = data.getCount();
        // A null count or a count of 0 leaves the key out; a count of 3 adds it to historyIds.
        if (count != null && count > 0) {
            historyIds.add(entry.key);
        }
        return UnitObject.instance;
    }
}
