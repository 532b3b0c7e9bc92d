/*
 * Runs one of three deferred UI actions chosen by kind: opening a multi-select dialog whose title
 * names a codec choice, marking a video item unwatched, or walking a saved path through the video
 * tree and then posting a search task for a target item. The arguments are stored as untyped
 * fields, and each branch casts them back in the layout its constructor used. Every branch returns
 * UnitObject.instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;

public final class SearchNavigationTask implements Action {
    public final int kind;
    public final Object activity;
    public final Object listener;
    public final Object item;
    public final Object text;

    /**
     * Fixes kind 1 and places the item, request, activity and text where the kind-1 branch reads
     * them.
     */
    public SearchNavigationTask(VodItem item, MediaDetailsMenus.DetailsRequest detailsRequest, Activity context, String text) {
        this.kind = 1;
        this.item = item;
        this.activity = context;
        this.listener = detailsRequest;
        this.text = text;
    }

    public SearchNavigationTask(Object activity, Object item, Object listener, Object text, int i) {
        this.kind = i;
        this.activity = activity;
        this.item = item;
        this.listener = listener;
        this.text = text;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int i = this.kind;
        Object textValue = this.text;
        Object listenerValue = this.listener;
        Object itemValue = this.item;
        Object activityValue = this.activity;
        switch (i) {
            case 0:
                Activity activity = (Activity) activityValue;
                ValuePair pair = (ValuePair) itemValue;
                ChannelListAction itemNamer = (ChannelListAction) listenerValue;
                List items = (List) ((LazyValue) textValue).getValue();
                Context context = BaseApplication.instance;
                String title = context.getString(appnovatica.stbp.R.string.play_switch_codec);
                // pair.second holds a string resource id; 0 means no resource, so a decoded table
                // entry is shown instead.
                int intValue = ((Number) pair.second).intValue();
                String itemName;
                if (intValue == 0) {
                    itemName = PackedStringTableAlt.decodeString(3);
                } else {
                    Context context2 = BaseApplication.instance;
                    itemName = context2.getString(intValue);
                }
                String dialogTitle = StringBuilders.of(title).append(PrefixStrings.get(0)).append(itemName).append(SuffixStrings.get(0)).toString();
                SettingsOption valueFormatter = new SettingsOption(2);
                // The dialog's result is handled by an OptionsDialogListener built on the same
                // pair.
                new MultiSelectDialogBuilder<>(activity, items, dialogTitle, itemNamer, valueFormatter).showDialog(null, new OptionsDialogListener(0, pair));
                return UnitObject.instance;
            case 1:
                VodItem vodItem = (VodItem) itemValue;
                Activity activity2 = (Activity) activityValue;
                MediaDetailsMenus.DetailsRequest detailsRequest2 = (MediaDetailsMenus.DetailsRequest) listenerValue;
                String str2 = (String) textValue;
                // The item is cleared from watched before the confirmation message is shown.
                Analytics.navigator.setWatched(vodItem, false);
                MediaDetailsMenus.showMessage(activity2, detailsRequest2, str2, appnovatica.stbp.R.string.vod_menu_done_unwatched);
                return UnitObject.instance;
            default:
                List list = (List) activityValue;
                VodItem vodItem2 = (VodItem) itemValue;
                ResultHolder resultHolder = (ResultHolder) listenerValue;
                VodScreen vodScreen = (VodScreen) textValue;
                VodItem vodItem3 = Analytics.navigator.root;
                // Walk down the saved path, reloading groups along the way
                for (String str3 : (List<String>) ListUtils.subListFrom(list.size() - 1, list)) {
                    // The first part of each path segment is the id of the child to find, and an
                    // optional second part is a search term for that group.
                    List split = StringUtils.split(str3, new String[]{""}, 0, 6);
                    Iterator<VodItem> it2 = vodItem3.loadChildren().iterator();
                    Object obj;
                    do {
                        Iterator<VodItem> snapshotIterator = it2;
                        if (!snapshotIterator.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = snapshotIterator.next();
                    } while (!Objects2.equal(((VodItem) obj).info.id, split.get(0)));
                    VodItem vodItem4 = (VodItem) obj;
                    // When a segment's id is not found among the children, the walk stops and
                    // later segments are ignored, so the last group reached is searched instead.
                    if (vodItem4 == null) {
                        break;
                    }
                    if (split.size() == 2) {
                        // A segment with a search term empties the group, stores the term in cover
                        // and reloads the group with a search query; a null etag becomes an empty
                        // base, so the URL is only that query.
                        vodItem4.loadChildren().clear();
                        vodItem4.cover = (String) split.get(1);
                        ActivityNavigator navigator = Analytics.navigator;
                        String str = vodItem4.etag;
                        if (str == null) {
                            str = "";
                        }
                        ActivityNavigator.reloadGroup(navigator, vodItem4, Uri.parse(str).buildUpon().appendQueryParameter("search", (String) split.get(1)).toString(), null, 4);
                        vodItem4.kind = ContentGroup.SearchGroup;
                    } else if (vodItem4.kind == ContentGroup.DeferredGroup) {
                        ActivityNavigator.reloadGroup(Analytics.navigator, vodItem4, null, null, 6);
                    }
                    vodItem3 = vodItem4;
                }
                Object match = null;
                Iterator<VodItem> it3 = vodItem3.loadChildren().iterator();
                while (true) {
                    Iterator<VodItem> snapshotIterator2 = it3;
                    if (!snapshotIterator2.hasNext()) {
                        break;
                    }
                    Object next = snapshotIterator2.next();
                    // The target is matched by id among the final group's children; if none
                    // matches, match stays null and the search task gets null.
                    if (Objects2.equal(((VodItem) next).info.id, vodItem2.info.id)) {
                        match = next;
                        break;
                    }
                }
                VodItem vodItem5 = (VodItem) match;
                long delay = Integer.valueOf(-1).longValue();
                // The search task is posted to the main handler with the result holder, the
                // matched item or null, and the screen.
                VodScreen.SearchTask searchTask = new VodScreen.SearchTask(resultHolder, vodItem5, vodScreen);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(searchTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(searchTask, delay);
                }
                return UnitObject.instance;
        }
    }
}
