package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A task over a list of items; kind 7 is the search panel's jump-by-name (its keyboard button and
 * DPAD right, SearchResultKeyListener / ClickRouter): off the main thread it names each listed item, then
 * on the main thread shows the name picker over them (ActivityGuardedRunnable ->
 * SearchResultsPanel.showSearchResults with an empty query), whose choice selects the item. Kind 13
 * (run as a Runnable) runs the task it wraps. ItemsTask is ClickRouter's name for it.
 */
public class IndexedRunnable implements KtFunction0<UnitObject>, Runnable {
    public final List items;
    public final int kind;
    public final Object target;

    public IndexedRunnable(List items, int kind, Object target) {
        this.items = items;
        this.kind = kind;
        this.target = target;
    }

    /** Kind 13 wraps a task for an executor (AdSdkInitializer's prefs update): running it runs the task. */
    public IndexedRunnable(int kind, Object target) {
        this(null, kind, target);
    }

    @Override
    public void run() {
        ((Runnable) target).run();
    }

    @Override
    public UnitObject invoke() {
        SearchResultsPanel panel = (SearchResultsPanel) target;
        // name -> the first listed item of that name; the names in list order
        LinkedHashMap<String, Object> byName = new LinkedHashMap<>();
        for (Object item : items) {
            String name = nameOf(item);
            if (name != null && !byName.containsKey(name)) {
                byName.put(name, item);
            }
        }
        ArrayList<String> names = new ArrayList<>(byName.keySet());
        TaskUtils.mainHandler.getValue().post(new ActivityGuardedRunnable(new WeakReference(panel.activity), panel, names, byName));
        return UnitObject.instance;
    }

    /** The name a result is listed under: a channel's display name, a VOD item's title, else its text. */
    public static String nameOf(Object item) {
        String name;
        if (item instanceof Channel) {
            name = ((Channel) item).displayName();
        } else if (item instanceof VodItem) {
            VodItem vod = (VodItem) item;
            name = vod.info != null ? vod.info.title : null;
        } else {
            name = item == null ? null : String.valueOf(item);
        }
        return StringUtils.trimToNull(name);
    }
}
