package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.recording.RecordingsProvider;

/**
 * The store of the VOD home rows: the rows of every RowLoader, merged in priority order. Refresh
 * requests set flags under cacheLock and start one background drain (TaskSupplier's default
 * case), which rebuilds the rows until no flag is left; listeners then run on the main thread.
 */
public final class HomeCategoryCache {

    /** The row sources; a card's type (Card.type) is its loader's index here. */
    public static final CopyOnWriteArrayList<RowLoader> providers = new CopyOnWriteArrayList<>(
            new RowLoader[]{VodRecommender.INSTANCE, RecordingsProvider.INSTANCE, ArchiveHomeProvider.INSTANCE});

    /** Told (on the main thread) each time the rows are rebuilt. */
    public static final CopyOnWriteArrayList<Action> listeners = new CopyOnWriteArrayList<>();

    public static final Object cacheLock = new Object();

    /** The rows shown on Home; null until the first rebuild. */
    public static volatile ArrayList<HomeEntry> categories;
    /** A rebuild has finished (the library's Home tab waits for it). */
    public static boolean cacheLoaded;
    /** The rows are current: set by a rebuild, cleared while a new one is asked for. */
    public static boolean cacheValid;

    public static boolean refreshNow;
    public static boolean refreshLater;
    public static boolean refreshFull;
    /** A drain task is queued or running. */
    public static boolean refreshPending;

    private HomeCategoryCache() {
    }

    /** The Home screen's settings (PinnedState) as its JSON text, under the member's name. */
    public static final Prefs.Setting<String> filterSettings = new Prefs.Setting<>("filter_settings", "");

    /** The stored Home settings (pinned items, hidden rows, row order). */
    public static PinnedState readFilterSettings() {
        return PinnedState.fromJson(filterSettings.getString());
    }

    public static PinnedState loadPinned() {
        return readFilterSettings();
    }

    /** Stores settings and asks for the rows again (at once when now is set). */
    public static void saveFilterSettings(PinnedState settings, boolean now) {
        filterSettings.set(settings.toJson());
        requestRefresh(now, false);
    }

    /** The loader that made card's tile. */
    public static RowLoader resolveType(Card card) {
        int type = card.type;
        return type >= 0 && type < providers.size() ? providers.get(type) : VodRecommender.INSTANCE;
    }

    /**
     * Queues a rebuild of the rows. One asked for now or full reaches the listeners even when the
     * rows are unchanged; with neither, only changed rows do.
     */
    public static void requestRefresh(boolean now, boolean full) {
        synchronized (cacheLock) {
            cacheValid = false;
            if (now) {
                refreshNow = true;
            } else if (full) {
                refreshFull = true;
            } else {
                refreshLater = true;
            }
            if (refreshPending) {
                return;
            }
            refreshPending = true;
        }
        TaskUtils.execute(new TaskSupplier(21));
    }

    /** requestRefresh with Kotlin default arguments: bit 1 leaves now false, bit 2 leaves full false. */
    public static void requestRefreshMasked(int mask, boolean now) {
        requestRefresh((mask & 1) == 0 && now, false);
    }

    /** Queues a rebuild of the rows (ActionRunner2 kind 27, before progress is committed). */
    public static void refresh() {
        requestRefresh(false, false);
    }

    /** Asks for the rows again when the Home screen shows or regains focus. */
    public static void refreshOnChange() {
        requestRefresh(categories == null, false);
    }

    /**
     * Loads the rows of every provider and publishes them in priority order. The listeners are
     * told when the rows changed, or always when refresh is set (fullOnly: the request was a full
     * one alone, which refresh already covers).
     */
    public static void rebuildCache(boolean refresh, boolean fullOnly) {
        ResultFilter filter = new ResultFilter(new int[0], Collections.<String>emptyList(), Collections.<HomeEntry>emptyList());
        ArrayList<HomeEntry> rows = new ArrayList<>();
        for (RowLoader loader : providers) {
            rows.addAll(loader.loadRows(filter));
        }
        Collections.sort(rows, new Comparator<HomeEntry>() {
            @Override
            public int compare(HomeEntry a, HomeEntry b) {
                return Integer.compare(a.priority, b.priority);
            }
        });
        ArrayList<HomeEntry> old = categories;
        boolean changed = old == null || !sameRows(old, rows);
        categories = rows;
        cacheLoaded = true;
        cacheValid = true;
        if (changed || refresh) {
            TaskUtils.post(new Action<Object>() {
                @Override
                public Object invoke() {
                    for (Action listener : listeners) {
                        listener.invoke();
                    }
                    return UnitObject.instance;
                }
            });
        }
    }

    private static boolean sameRows(List<HomeEntry> a, List<HomeEntry> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            HomeEntry x = a.get(i);
            HomeEntry y = b.get(i);
            if (x == y) {
                continue;
            }
            if (!Objects2.equal(x.key, y.key) || !Objects2.equal(x.title, y.title) || x.cards.size() != y.cards.size()) {
                return false;
            }
            for (int j = 0; j < x.cards.size(); j++) {
                if (!x.cards.get(j).key().equals(y.cards.get(j).key())) {
                    return false;
                }
            }
        }
        return true;
    }
}
