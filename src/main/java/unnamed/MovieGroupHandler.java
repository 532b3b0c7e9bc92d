package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.PriorityQueue;

/**
 * Files each movie of a portal's VOD stream list under its category's group of the store, as
 * XtreamProvider.fetchItems files them in memory: entries without a known category or a name are
 * skipped, a bad entry is logged, and a movie added within the range goes to the recent shows.
 */
public final class MovieGroupHandler implements Action1 {
    public final HashMap groupIds;
    public final XtreamProvider provider;
    public final Uri baseUri;
    public final ValueStore store;
    public final kotlin.ranges.IntRange range;
    public final XtreamProvider.RecentShows recent;

    public MovieGroupHandler(HashMap groupIds, XtreamProvider provider, Uri baseUri, ValueStore store, kotlin.ranges.IntRange range, XtreamProvider.RecentShows recent) {
        this.groupIds = groupIds;
        this.provider = provider;
        this.baseUri = baseUri;
        this.store = store;
        this.range = range;
        this.recent = recent;
    }

    @Override
    public final Object invoke(Object obj) {
        VodApiClient.StreamInfo info = (VodApiClient.StreamInfo) obj;
        try {
            String categoryId = info.categoryId;
            String groupId = categoryId == null ? null : (String) groupIds.get(categoryId);
            String name = Log2.nullIfBlank(info.name);
            if (groupId == null || name == null) {
                return UnitObject.INSTANCE;
            }
            VodItem show = provider.buildMovieShow(null, info, name, baseUri);
            store.addItem(show, groupId);
            int addedAt = show.info.addedAt;
            if (range.getFirst() <= addedAt && addedAt <= range.getLast()) {
                PriorityQueue<VodItem> pending = recent.pending;
                pending.add(show);
                if (pending.size() > 50) {
                    pending.poll();
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        return UnitObject.INSTANCE;
    }
}
