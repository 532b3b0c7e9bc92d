/*
 * Called once per series record to place it in a group tree held by loader and to collect recently
 * added shows. The first call, seen as a null state.value, creates the root series group and the
 * category subgroups from groups. It stores the root id in state and each category key's group id
 * in groupIds. Later calls reuse both through the shared Holder and map, so the subgroups are
 * built only once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;

public final class SeriesGroupHandler implements Function1 {

    public final ValueStore loader;
    public final AttrValueRange range;
    public final XtreamProvider.RecentShows collector;
    public final Holder state;
    public final List groups;
    public final HashMap groupIds;

    public SeriesGroupHandler(XtreamProvider provider, ValueStore loader, AttrValueRange range, XtreamProvider.RecentShows collector, Holder state, List groups, HashMap groupIds) {
        this.loader = loader;
        this.range = range;
        this.collector = collector;
        this.state = state;
        this.groups = groups;
        this.groupIds = groupIds;
    }

    @Override
    public final Object invoke(Object obj) {
        VodApiClient.SeriesInfo seriesInfo = (VodApiClient.SeriesInfo) obj;
        Holder state = this.state;
        String parentId = (String) state.value;
        ValueStore loader = this.loader;
        HashMap map = groupIds;
        if (parentId == null) {
            // create the root series group and one subgroup per category
            VodItem vodItem = new VodItem(null, ContentGroup.Group);
            vodItem.setTitle(ContentGroup.seriesTitle());
            // A fixed sort value and a root_series attribute mark the root group.
            vodItem.sortOverride = 817;
            vodItem.setAttribute("", "root_series");
            parentId = loader.addGroup(vodItem, null);
            state.value = parentId;
            // Entries without a trimmed title or without a token get no subgroup. A token that
            // appears twice keeps the id of its last group.
            for (VodApiClient.LoginInfo loginInfo : (List<VodApiClient.LoginInfo>) groups) {
                VodItem vodItem2 = new VodItem(null, ContentGroup.Group);
                String title = AppUtils.trimToNull(loginInfo.url);
                if (title == null) {
                    continue;
                }
                vodItem2.setTitle(title);
                String groupKey = loginInfo.token;
                if (groupKey == null) {
                    continue;
                }
                map.put(groupKey, loader.addGroup(vodItem2, parentId));
            }
        }
        // A series whose category id is missing or not found in groupIds falls back to the root
        // group.
        String backdrop = seriesInfo.categoryId;
        if (backdrop != null) {
            String groupId = (String) map.get(backdrop);
            if (groupId != null) {
                parentId = groupId;
            }
        }

        VodItem vodItemBuildSeriesShow = XtreamProvider.buildSeriesShow(null, seriesInfo);
        // When buildSeriesShow returns null, the series is skipped; only the first-call group
        // setup has happened.
        if (vodItemBuildSeriesShow == null) {
            return UnitObject.INSTANCE;
        }

        loader.addItem(vodItemBuildSeriesShow, parentId);
        int first = range.first;
        int last = range.last;
        int rank = vodItemBuildSeriesShow.info.addedAt;
        // Shows whose addedAt lies within range, both ends included, enter the pending queue. With
        // range 100..200, addedAt 200 is kept and 201 is not. When a 51st entry arrives, poll
        // removes the head, so at most 50 remain.
        if (first <= rank && rank <= last) {
            PriorityQueue<VodItem> pending = collector.pending;
            pending.add(vodItemBuildSeriesShow);
            if (pending.size() > 50) {
                pending.poll();
            }
        }
        return UnitObject.INSTANCE;
    }
}
