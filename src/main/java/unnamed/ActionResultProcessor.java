/*
 * Implements a one-argument function with three behaviours, and the constructor used picks which
 * one runs. Kind 0 recomputes the visible children of an AppLifecycle and, only if they differ
 * from the stored list, posts a DeferredRenderTask to the main handler. Kind 1 turns each object
 * of a JSON array into a string map and passes it to StreamCatalogProvider.parseStreamEntry. Kind
 * 2 checks one media entry against a series id or a set of names and collects the matches. The
 * source, filter and target fields change type with kind, and each branch casts them back to what
 * its own constructor stored.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionResultProcessor implements KtFunction1 {
    /**
     * Kind 0 compares the freshly computed visible list against this list, while kinds 1 and 2
     * append their output to it.
     */
    public final ArrayList results;
    public final Object source;
    public final Object filter;
    public final Object target;
    // Selects which of the three callbacks invoke runs.
    public final int kind;

    public ActionResultProcessor(String str, Set set, ArrayList arrayList, ActivityNavigator activityNavigator) {
        this.kind = 2;
        this.source = str;
        this.filter = set;
        this.results = arrayList;
        this.target = activityNavigator;
    }

    public ActionResultProcessor(StreamCatalogProvider streamCatalogProvider, List list, HashMap hashMap, ArrayList arrayList) {
        this.kind = 1;
        this.source = streamCatalogProvider;
        this.filter = list;
        this.target = hashMap;
        this.results = arrayList;
    }

    public ActionResultProcessor(AppLifecycle appLifecycle, ArrayList arrayList, ActivityContext activityContext, OptionSheet optionSheet) {
        this.kind = 0;
        this.source = appLifecycle;
        this.results = arrayList;
        this.filter = activityContext;
        this.target = optionSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Object instance;
        switch (kind) {
            case 0 -> {
                AppLifecycle permissionSet = (AppLifecycle) source;
                ActivityContext activityContext = (ActivityContext) filter;
                OptionSheet optionSheet = (OptionSheet) target;
                AppLifecycle permission = (AppLifecycle) obj;
                ArrayList arrayList = new ArrayList();
                // Each child is kept only when ActionMenus.isVisible accepts it for
                // activityContext, and the children's original order is preserved.
                Iterator<?> it = ((Iterable<?>) permissionSet.children).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (ActionMenus.isVisible(activityContext, (AppLifecycle) next))
                        arrayList.add(next);
                }
                // ArrayList.equals compares element by element in order, so the same items in a
                // new order also count as a change and trigger a render.
                if (!arrayList.equals(this.results)) {
                    // 0xFFFFFFFF is the int -1, so longValue is -1 and the branch below posts the
                    // task without a delay.
                    long longValue = Integer.valueOf(0xFFFFFFFF).longValue();
                    DeferredRenderTask deferredRenderTask = new DeferredRenderTask(optionSheet, activityContext, permissionSet, permission);
                    if (longValue <= 0) {
                        TaskUtils.mainHandler.getValue().post(deferredRenderTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(deferredRenderTask, longValue);
                    }
                }
                // Kind 0 returns Unit whether or not a task was posted.
                instance = UnitObject.instance;
            }
            case 1 -> {
                StreamCatalogProvider streamCatalogProvider = (StreamCatalogProvider) source;
                List list = (List) filter;
                HashMap hashMap = (HashMap) target;
                JSONArray array = (JSONArray) obj;
                try {
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        HashMap<String, Object> entry = new HashMap<String, Object>();
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // optString stores every value in its string form, so the parser only
                            // ever sees String values.
                            entry.put(key, jsonObject.optString(key));
                        }
                        // Every element goes to parseStreamEntry with the same list, map and
                        // results, so entries accumulate across the whole array.
                        streamCatalogProvider.parseStreamEntry(entry, list, hashMap, this.results, false);
                    }
                } catch (JSONException e) {
                    // The exception leaves unchecked because invoke cannot declare JSONException;
                    // sneakyThrow never returns, and the throw only satisfies the compiler.
                    throw sneakyThrow(e);
                }
                // Kind 1 returns true once every element has been parsed. A JSONException stops
                // the loop partway, and the entries parsed up to then stay in results.
                instance = true;
            }
            default -> {
                String seriesId = (String) source;
                Set set = (Set) filter;
                ActivityNavigator activityNavigator = (ActivityNavigator) target;
                CachedListLoader.MediaEntry mediaEntry = (CachedListLoader.MediaEntry) obj;
                // An entry counts as an episode when season, episode or part is positive or name2
                // is set. Entries without any of these never match.
                boolean hasEpisodeInfo = mediaEntry.season > 0 || mediaEntry.episode > 0 || mediaEntry.part > 0 || mediaEntry.name2 != null;
                boolean matched = false;
                if (hasEpisodeInfo) {
                    // A series id match is tried first. The name set is scanned only when that
                    // fails or seriesId is null.
                    if (seriesId != null && Objects2.equal(mediaEntry.seriesId, seriesId)) {
                        matched = true;
                    } else if (!set.isEmpty()) {
                        Iterator it2 = set.iterator();
                        while (it2.hasNext()) {
                            // The true argument makes the comparison ignore case, so a set entry
                            // "show" matches the name "Show".
                            if (kotlin.text.StringsKt.equals((String) it2.next(), mediaEntry.name, true)) {
                                matched = true;
                                break;
                            }
                        }
                    }
                }
                if (matched) {
                    // Matches are converted through ActivityNavigator.toItem before they are
                    // added.
                    this.results.add(ActivityNavigator.toItem(mediaEntry));
                }
                // The function returns the opposite of matched: an added entry gives false, and a
                // rejected entry gives true.
                instance = !matched;
            }
        }
        return instance;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
