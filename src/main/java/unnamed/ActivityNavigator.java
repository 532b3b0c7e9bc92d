package unnamed;

import android.content.Intent;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The media library navigator: it loads the providers' item trees. Each load runs with a
 * LoadContext that carries the source address or path, the log that a provider writes its
 * messages to, and the load items whose progress the screens show.
 * It also answers for the catalog's stored states: the favourites (DataStore, kept in
 * LogHub.FAVORITES), the hidden ids (written to and read from a backup), the recent list
 * (ConfigKeys.recentList) and the playback progress (ProgressStore).
 */
public class ActivityNavigator {
    /** Maximum entries kept in the recent list. */
    private static final int RECENT_MAX = 50;

    /** Keys of the items hidden from the lists. */
    public final LinkedHashSet<String> hiddenIds = new LinkedHashSet<>();
    /** The item last opened for playing, which the VOD player takes over when it matches its intent. */
    public java.lang.ref.Reference<VodItem> cachedRef;
    /** The source chosen for an item before its player opened; the player applies it to that item only. */
    public VideoSourceUtils.SourcePair pendingSelection;
    /** The top of the VOD tree: the VOD screen opens it first and goes back to it; the sources' groups are its children. */
    public final VodItem root = new VodItem(null, ContentGroup.Group), rootItem = root, tree = root, rootGroup = root;
    /** The library's top items: the root's children (the sources' groups). */
    public final SynchronizedList<VodItem> rootItems = root.children;
    /**
     * When the automatic refresh last ran (ms, ahead by TaskUtils.retryDelay); the timer's next
     * check counts the interval from it. refresh(true) sets it when the sources are reloaded.
     */
    public long lastCheck;
    /** Set once the library's state is saved at the end of a load (SwitchTask3 kind 21). */
    public boolean finished;
    /** The favourite ids and titles. */
    public DataStore.Data favoriteData = DataStore.load();
    /** The loaded library's titles by item id (a backup lists the favourites by title too). */
    public final TitleIndex titleIndex = new TitleIndex();

    public final class TitleIndex {
        /** The title of the first loaded item with the id, or null when none is loaded. */
        public String titleFor(String id) {
            for (VodItem item : root.descendants()) {
                if (id.equals(resolveId(item))) {
                    return item.info.title;
                }
            }
            return null;
        }
    }

    /** The group an item opened from outside the lists (a start extra or link) sits under: the top of the VOD tree. */
    public static VodItem currentRoot() {
        return Analytics.navigator.root;
    }

    /** The first loaded item with the id, or null when none is loaded (a launcher slot's VOD item, SwitchTask kind 10). */
    public VodItem findById(String id) {
        if (id == null) {
            return null;
        }
        for (VodItem item : root.descendants()) {
            if (id.equals(resolveId(item))) {
                return item;
            }
        }
        return null;
    }

    /**
     * Reloads the sources' groups (refresh) and gives the load's context for its progress to be
     * followed (Scheduler.schedule); the groups are reloaded in the background, so it starts empty.
     */
    public LoadContext reload(boolean stamp) {
        refresh(stamp);
        return new LoadContext(null, 15);
    }

    /** The item's id, or null when it has none (favourites then go by title). */
    public String resolveId(VodItem item) {
        return item.info.id;
    }

    public String getIdOf(VodItem item) {
        return resolveId(item);
    }

    /** The key under which the item's progress and hidden state are kept: its own, else the one built from its path. */
    public String keyFor(VodItem item) {
        return CacheKeyBuilder.keyOf(item);
    }

    public String keyOf(VodItem item) {
        return keyFor(item);
    }

    /**
     * Whether the item can be a favourite (the details menu offers the favourite entries only
     * then): favourites go by its id, or by its title when it has none, so it needs one of them.
     */
    public boolean isSupported(VodItem item) {
        return resolveId(item) != null || item.info.title != null;
    }

    public boolean isFavorite(VodItem item) {
        DataStore.Data data = favoriteData;
        String id = resolveId(item);
        String title = item.info.title;
        return (id != null ? data.ids.contains(id) : data.titles.contains(title)) || data.legacyTitles.contains(title);
    }

    /** Adds the item to the favourites (ActionTask3 kind 11) or takes it out (ItemAction kind 9). */
    public void setFavorite(VodItem item, boolean favorite) {
        launch(favorite ? new ActionTask3(this, 11, item) : new ItemAction(this, 9, item));
    }

    /** Applies a change to the favourites and stores the result. */
    public synchronized void launch(kotlin.jvm.functions.Function1<? super DataStore.Data, ?> change) {
        favoriteData = (DataStore.Data) change.invoke(favoriteData);
        DataStore.save(favoriteData);
    }

    public boolean isHidden(VodItem item) {
        return isDimmed(item, keyFor(item));
    }

    /** Hides the item from the lists or shows it again (the details menu's hide and show entries). */
    public void setHidden(VodItem item, boolean hidden) {
        String key = keyFor(item);
        if (key == null) {
            return;
        }
        synchronized (hiddenIds) {
            if (hidden) {
                hiddenIds.add(key);
            } else {
                hiddenIds.remove(key);
            }
        }
    }

    /** Hidden items are shown dimmed where they are still listed. */
    public boolean isDimmed(VodItem item, String key) {
        if (key == null) {
            return false;
        }
        synchronized (hiddenIds) {
            return hiddenIds.contains(key);
        }
    }

    /**
     * The library check a category's label is dimmed by when all its items pass: the item is
     * hidden from the lists (shown dimmed where still listed).
     */
    public boolean isAvailable(VodItem item) {
        return isHidden(item);
    }

    /** Stores the library's kept state (the favourites) at the end of a load (SwitchTask3 21). */
    public void saveState() {
        DataStore.save(favoriteData);
    }

    /** The load ends with close (SwitchTask3 21); nothing in the tree asks for it, so it stays off. */
    public boolean closeOnFinish;

    /** Lets go of what the library held for the player: the item opened last and its chosen source. */
    public void close() {
        cachedRef = null;
        pendingSelection = null;
    }

    /** Whether the item may be opened: it is not held by the parental lock (isLocked). */
    public boolean canOpen(VodItem item) {
        return !isLocked(item, keyFor(item));
    }

    /** The library is locked against opening items; nothing in the tree sets it, so it stays open. */
    public boolean locked;

    /** An adult item stays locked while the parental lock is on (ParentalLock, as for channels). */
    public boolean isLocked(VodItem item, String key) {
        return !ParentalLock.isUnlocked() && Boolean.TRUE.equals(item.adult);
    }

    /** The watched state saved for the item, or null when nothing is saved. */
    public Boolean isWatched(VodItem item) {
        ShowProgress progress = ProgressStore.INSTANCE.get(keyFor(item));
        return progress == null ? null : progress.watched;
    }

    public Boolean getFlag(VodItem item) {
        return isWatched(item);
    }

    /**
     * The tree of the show that holds the item (the nearest Show above it, or the item itself when
     * it is one); null when the item sits under no show.
     */
    public ItemTree findTree(VodItem item) {
        for (VodItem at = item; at != null; at = at.parent) {
            if (at.kind == ContentGroup.Show) {
                return new ItemTree(at);
            }
        }
        return null;
    }

    /** The tree of the items under the item itself (a folder opened as a show). */
    public ItemTree buildTree(VodItem item) {
        return new ItemTree(item);
    }

    /**
     * Where a tree resumes: the first item still in the continue list, else the first item not
     * watched yet, else (when fallback) the first item of the tree; null for none.
     */
    public VodItem resolveRoot(ItemTree tree, boolean fallback) {
        for (ItemTree.Node node : tree.nodes) {
            if (node.item.children.isEmpty() && isInContinueList(node.item)) {
                return node.item;
            }
        }
        for (ItemTree.Node node : tree.nodes) {
            if (node.item.children.isEmpty() && !Boolean.TRUE.equals(isWatched(node.item))) {
                return node.item;
            }
        }
        return fallback && !tree.nodes.isEmpty() ? tree.nodes.get(0).item : null;
    }

    /**
     * The item's stream address (kept in its subtitle field, as openWith sends it) unless it is
     * empty or one of the addresses left out; null when the item has no link.
     */
    public String findLink(VodItem item, java.util.List<?> leftOut) {
        String link = item.subtitle;
        return link == null || link.isEmpty() || leftOut.contains(link) ? null : link;
    }

    /** True when playback of the item was started and not finished. */
    public boolean isInContinueList(VodItem item) {
        ShowProgress progress = ProgressStore.INSTANCE.get(keyFor(item));
        return progress != null && progress.isInProgress();
    }

    /**
     * A card's overlays for the item, read from the stored progress as CardStatusViews.bindEntry
     * reads them: the watched badge, the share played (-2 when not in progress), the parental lock
     * and the dimming of a hidden item. The card's position does not change them.
     */
    public CardProgress progressOf(VodItem item, int position) {
        String key = keyFor(item);
        ShowProgress progress = key == null ? null : ProgressStore.INSTANCE.get(key);
        boolean watched = progress != null ? progress.watched : Boolean.TRUE.equals(getFlag(item));
        float share = progress != null && progress.isInProgress() ? progress.fraction() : -2f;
        return new CardProgress(watched, share, isLocked(item, key), isDimmed(item, key));
    }

    /**
     * The progress key of the loaded item at this position and index (the pair that, with the key,
     * tells two items apart); null when no loaded item has them.
     */
    public String resolveKey(int position, int index) {
        for (VodItem item : root.descendants()) {
            if (item.position == position && item.index == index) {
                return keyFor(item);
            }
        }
        return null;
    }

    /**
     * A tile's overlays from the progress stored under the key, as progressOf reads them; the
     * watch-state id, item id, series flag and last argument do not change what is stored here.
     */
    public CardProgress getProgress(String key, long profileId, String id, boolean show, Object extra) {
        ShowProgress progress = ProgressStore.INSTANCE.get(key);
        boolean watched = progress != null && progress.watched;
        float share = progress != null && progress.isInProgress() ? progress.fraction() : -2f;
        return new CardProgress(watched, share, false, isDimmed(null, key));
    }

    /**
     * A packed catalog row's card overlays (RecyclerOwner's tiles for rows not loaded as items): the
     * progress stored under the key resolveKey gives for the row's position and index pair
     * (PackedTable.firstValues and secondValues, the pair that with the row's key tells two items
     * apart); none when no loaded item has them.
     */
    public CardProgress entryState(ItemEntry entry, int local) {
        PackedTable table = entry.packed;
        String key = resolveKey(table.firstValues[local], table.secondValues[local]);
        return key == null ? null : getProgress(key, 0L, null, ContentGroup.values()[table.kinds[local]] == ContentGroup.Show, null);
    }

    /** The details menu's "mark watched": setWatched(item, true). */
    public void markWatched(VodItem item) {
        setWatched(item, true);
    }

    /** Marks the item watched or not, keeping its saved position. */
    public void setWatched(VodItem item, boolean watched) {
        ShowProgress old = ProgressStore.INSTANCE.get(keyFor(item));
        putProgress(item, old == null ? 0 : old.position, old == null ? 0 : old.duration, watched, true);
    }

    /**
     * Saves the playback position (seconds) and duration of the item; a completed item counts as
     * watched. Commit writes the store to its file at once; the played seconds are not kept here.
     */
    public void saveProgress(VodItem item, int position, long durationMs, int playedSeconds, boolean completed, boolean commit) {
        putProgress(item, position, (int) (durationMs / 1000L), completed, commit);
    }

    private void putProgress(VodItem item, int position, int duration, boolean watched, boolean commit) {
        String key = keyFor(item);
        if (key == null) {
            return;
        }
        ProgressStore store = ProgressStore.INSTANCE;
        long now = System.currentTimeMillis();
        VodItem series = item.parent;
        synchronized (store) {
            store.load();
            ShowProgress old = ProgressStore.entries.get(key);
            ProgressStore.entries.put(key, new ShowProgress(key, groupKindOf(item).ordinal(), position, duration, watched, now,
                    series == null ? null : series.key, item.info.seasonNumber, item.info.episodeNumber,
                    watched ? (old != null && old.watched ? old.watchedAt : now) : 0L, false));
            ProgressStore.count = ProgressStore.entries.size();
            if (commit) {
                store.commit();
            }
        }
    }

    public GroupKind getGroupKind(VodItem item) {
        return groupKindOf(item);
    }

    public GroupKind kindOf(VodItem item) {
        return groupKindOf(item);
    }

    public GroupKind groupKindOf(VodItem item) {
        return MediaTypeResolver.classifyNode(item, ResourceResolver.DefaultResourceResolver.INSTANCE);
    }

    /**
     * A series entry's place in watching order: a later season, then episode, then part weighs
     * more, so of two entries of one series the later one supersedes the earlier.
     */
    /** Runs the query over each entry of the cached media list (CachedListLoader), in order. */
    public void runQuery(kotlin.jvm.functions.Function1 query) {
        for (Object entry : CachedListLoader.loadCachedItems()) {
            query.invoke(entry);
        }
    }

    public static long priorityOf(CachedListLoader.MediaEntry entry) {
        return ((long) entry.season << 42) + ((long) entry.episode << 21) + entry.part;
    }

    /** The recent list's keys, oldest first. */
    public static ArrayList<String> recentIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (String id : ConfigKeys.recentList.get().split("\n")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** Moves the item's key to the end of the recent list, dropping the oldest past the maximum; the item is kept (weakly) for the player that opens it. */
    public synchronized void remember(VodItem item) {
        String key = keyFor(item);
        if (key == null) {
            return;
        }
        this.cachedRef = new java.lang.ref.WeakReference<>(item);
        ArrayList<String> recent = recentIds();
        recent.remove(key);
        recent.add(key);
        ConfigKeys.recentList.set(String.join("\n", recent.subList(Math.max(0, recent.size() - RECENT_MAX), recent.size())));
    }

    /** The item whose details open (MultiAction's default kind): it is remembered as the recent item. */
    public void openDetails(VodItem item) {
        remember(item);
    }

    /**
     * Opens an item for a details card (DispatchingLambda 21, on its background thread): it is
     * remembered as the recent item, a group filled on demand (a portal's series: its etag names it
     * to its provider) loads its children (reloadGroup), and it is handed to onLoaded, which
     * refreshes the card.
     */
    public void openItem(VodItem item, kotlin.jvm.functions.Function1 onLoaded) {
        openDetails(item);
        if (item.kind == ContentGroup.DeferredGroup && item.etag != null) {
            reloadGroup(this, item, null, null, 6);
        }
        onLoaded.invoke(item);
    }

    /**
     * openItem called with the Kotlin defaults mask (TaskRunner11 kind 20, TrimTask): the item is
     * opened as openItem(item, onLoaded) opens it, with nothing waiting for it.
     */
    public void openItem(VodItem item, int first, int second, boolean flag, int third, int defaults) {
        openItem(item, loaded -> UnitObject.instance);
    }

    /**
     * Opens an item from a list (defaults: the callers' mask of left-out arguments): the item's
     * card when PlayerFocusHost takes it, else, unless it is a folder, the VOD player (openWith).
     */
    public static void openItem(ActivityNavigator nav, android.app.Activity activity, VodItem item, boolean play, int defaults) {
        if (activity == null || item == null) {
            return;
        }
        if (!play && PlayerFocusHost.INSTANCE.handle(activity, item, null, false, null, 0, null, 508)) {
            return;
        }
        if (item.kind == ContentGroup.Show || item.childCount() == 0) {
            nav.openWith(activity, item, play);
        }
    }

    public static void openWith(ActivityNavigator nav, android.app.Activity activity, VodItem item, boolean play, int defaults) {
        nav.openWith(activity, item, play);
    }

    /**
     * Brings the app back to its home screen: on the main screen the pages opened over the home
     * page are dropped (MainController.showHome); another activity brings the main activity to
     * the front, closing what was opened above it.
     */
    public static void goHome(android.app.Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity instanceof studio.daldefen.ottnavigator.MainActivity) {
            studio.daldefen.ottnavigator.MainController controller = ((studio.daldefen.ottnavigator.MainActivity) activity).getController();
            if (controller != null) {
                studio.daldefen.ottnavigator.MainController.showHome(controller, null, 3);
            }
            return;
        }
        android.content.Intent intent = new android.content.Intent(activity, studio.daldefen.ottnavigator.MainActivity.class);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }

    /**
     * Starts the VOD player for the item with the extras that VodPlayer's PlaybackState reads; the
     * item is remembered first, so the player takes it over (cachedRef) when its extras match.
     * The rotating player is chosen as PlayerLauncher2 chooses the live one.
     */
    public void openWith(android.app.Activity activity, VodItem item, boolean play) {
        remember(item);
        ProgramEntry info = item.info;
        boolean rotate = PlayerState.instance.prefersRotation();
        android.content.Intent intent = new android.content.Intent(activity,
                rotate ? studio.daldefen.ottnavigator.RotatingVodPlayActivity.class : studio.daldefen.ottnavigator.VodPlayActivity.class);
        if (rotate) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        // The item's stream address is kept in its subtitle field (VideoSourceUtils.applySourceOverride).
        intent.putExtra("vod_url", item.subtitle);
        intent.putExtra("vod_title", info.title);
        intent.putExtra("vod_name", info.title);
        intent.putExtra("vod_id", resolveId(item));
        intent.putExtra("vod_season", info.seasonNumber);
        intent.putExtra("vod_ep", info.episodeNumber);
        intent.putExtra("vod_ep_name", info.episodeTitle);
        // The player matches vod_part with the episode count (VodPlayer.PlaybackState, PlaylistChannelMatcher).
        intent.putExtra("vod_part", info.episodeTotal);
        intent.putExtra("vod_ua", item.getAttribute("ua"));
        intent.putExtra("vod_ref", item.getAttribute("ref"));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }

    /**
     * Every playable item of the library (not the groups), walked from the root through the
     * sources' groups; filter (null: all) picks the items kept, as the recently added list keeps
     * those added in its last days. defaults is the callers' mask of left-out arguments.
     */
    public static java.util.List<VodItem> loadAll(ActivityNavigator nav, kotlin.jvm.functions.Function1<? super VodItem, Boolean> filter, int defaults) {
        ArrayList<VodItem> found = new ArrayList<>();
        java.util.ArrayDeque<VodItem> open = new java.util.ArrayDeque<>();
        open.add(nav.root);
        java.util.Set<VodItem> seen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        while (!open.isEmpty()) {
            VodItem item = open.poll();
            if (!seen.add(item)) {
                continue;
            }
            // A show is one entry with its episodes, and so is a series loaded on demand (a deferred
            // group that groupKindOf calls a series); another deferred group is walked only as far as it is loaded.
            boolean show = item.kind == ContentGroup.Show || item.kind == ContentGroup.DeferredGroup && nav.groupKindOf(item) == GroupKind.Series;
            java.util.List<VodItem> children = item.kind == ContentGroup.DeferredGroup || item.kind == ContentGroup.Show
                    ? item.children : item.loadChildren();
            if (item != nav.root && (show || children.isEmpty() && item.kind != ContentGroup.DeferredGroup)) {
                if (filter == null || Boolean.TRUE.equals(filter.invoke(item))) {
                    found.add(item);
                }
                continue;
            }
            synchronized (children) {
                open.addAll(children);
            }
        }
        return found;
    }

    /**
     * The favourite group's items: the library's items (loadAll) that are favourites, as new
     * items (copies) that the group can take as its children. arg is the callers' left-out
     * argument.
     */
    public java.util.List<VodItem> fetchAll(Object arg) {
        ArrayList<VodItem> found = new ArrayList<>();
        for (VodItem item : loadAll(this, null, 0)) {
            if (isFavorite(item)) {
                found.add(item.copy(null));
            }
        }
        return found;
    }

    /**
     * The library's playable items (loadAll) that test accepts: the items are packed into one
     * table (PackedTable.Builder, the form the catalogue caches keep) and test gets the table and
     * each row's position, as the global search's name match (MatchOrJsonEntry kind 0) reads it.
     * Items without a title are left out. defaults is the callers' mask of left-out arguments.
     */
    public static java.util.List<VodItem> filterMatching(ActivityNavigator nav, kotlin.jvm.functions.Function2<? super PackedTable, ? super Integer, ?> test, int defaults) {
        ArrayList<VodItem> items = new ArrayList<>();
        for (VodItem item : loadAll(nav, null, 0)) {
            if (item.info != null && item.info.title != null) {
                items.add(item);
            }
        }
        ArrayList<VodItem> found = new ArrayList<>();
        if (items.isEmpty()) {
            return found;
        }
        PackedTable.Builder builder = new PackedTable.Builder(null, 1);
        for (int i = 0; i < items.size(); i++) {
            builder.add(0, i, items.get(i), i);
        }
        PackedTable table = builder.build();
        for (int row = 0; row < table.size; row++) {
            if (Boolean.TRUE.equals(test.invoke(table, row))) {
                found.add(items.get(row));
            }
        }
        return found;
    }

    /**
     * Loads the children of a group that is filled on demand (a DeferredGroup: its etag holds
     * what its provider loads it from) from its provider, in place of those it had; url, when
     * given, is loaded instead (a search inside the group). arg and defaults are the callers'
     * left-out arguments. Runs on the caller's thread.
     */
    public static java.util.List<VodItem> reloadGroup(ActivityNavigator nav, VodItem group, String url, Object arg, int defaults) {
        // The group's provider: its own, else that of the provider's group (GroupItem) it sits in.
        BaseProvider provider = null;
        for (VodItem at = group; provider == null && at != null; at = at.parent) {
            provider = ProviderRegistry.findHandlerByRef(at);
        }
        if (provider == null) {
            return group.children;
        }
        LoadContext context = new LoadContext((defaults & 2) != 0 ? null : url, null);
        try {
            java.util.List<VodItem> items = provider.fetchItems(group, context);
            for (VodItem child : items) {
                child.parent = group;
            }
            synchronized (group.children) {
                group.children.clear();
                group.children.addAll(items);
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        return group.children;
    }

    /** Where the global search's loads of the search groups run (SearchGroupLoader): the shared scheduler. */
    public final java.util.concurrent.Executor executor = command -> ((java.util.concurrent.ScheduledThreadPoolExecutor) TaskUtils.scheduler.getValue()).execute(command);

    /**
     * The search groups that search on their source (a DLNA server's: the etag is its search
     * address, DlnaProvider); the global search asks each of them (SearchGroupLoader).
     */
    public List<VodItem> getSearchableItems() {
        ArrayList<VodItem> found = new ArrayList<>();
        for (VodItem item : root.descendants()) {
            if (item.kind == ContentGroup.SearchGroup && item.etag != null) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * What a search group finds for query: its provider loads the group's search address with the
     * query added (DlnaHelper.fillSearchResults reads it); the group keeps its children. Runs on
     * the caller's thread.
     */
    public List<VodItem> queryChildren(VodItem group, String query) throws Exception {
        BaseProvider provider = ProviderRegistry.findHandlerByRef(group);
        if (provider == null) {
            return new ArrayList<>();
        }
        String url = android.net.Uri.parse(group.etag).buildUpon().appendQueryParameter("search", query).build().toString();
        return provider.fetchItems(group, new LoadContext(url, null));
    }

    /** Two items come from the same provider (the global search's shows matched by id, DispatchedAction kind 5). */
    public static boolean isRelated(VodItem item, VodItem other) {
        return item.providerId == other.providerId;
    }

    /** Loads the group's children (reloadGroup) in the background, then hands them to callback. */
    public static void launchLoader(ActivityNavigator nav, VodItem group, Object arg, kotlin.jvm.functions.Function1 callback, int defaults) {
        TaskUtils.execute(() -> {
            java.util.List<VodItem> children = reloadGroup(nav, group, null, arg, 6);
            if (callback != null) {
                callback.invoke(children);
            }
            return UnitObject.instance;
        });
    }

    /**
     * The item after item among its parent's children and of its kind (the next episode), or null
     * at the end or without a parent. load lets the parent's children be loaded from its source
     * when they are not at hand; without it only the children already held count.
     */
    public VodItem findNext(VodItem item, boolean load) {
        VodItem parent = item.parent;
        if (parent == null) {
            return null;
        }
        ArrayList<VodItem> siblings = new ArrayList<>(load ? parent.loadChildren() : parent.getChildren());
        for (int i = siblings.indexOf(item) + 1; i > 0 && i < siblings.size(); i++) {
            VodItem candidate = siblings.get(i);
            if (candidate.kind == item.kind) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * The sources loaded into the tree (load), by their key (VodCatalogRoot.key()); a source put to
     * null is dropped and gives nothing until it is loaded again.
     */
    public final ThreadSafeCache<String, VodCatalogRoot> loaders = new ThreadSafeCache<>(0);
    /** The top items each loaded source gave, by the source's key; they stand among root's children. */
    private final java.util.HashMap<String, java.util.List<VodItem>> loadedItems = new java.util.HashMap<>();
    /** Set once a source has been loaded into the tree (the share refresh reloads only then). */
    public volatile boolean active;
    /** Run before the next refresh reloads the groups (a provider picked for the library refreshes first). */
    public volatile Action pendingAction;
    /** Told when the tree's sources changed (notifyChanged). */
    public final java.util.concurrent.CopyOnWriteArrayList<Action> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The library paths opened, last one current ("1/{provider id}" opens a provider's library). */
    public final History history = new History();
    /** The catalogues whose cached items are current. */
    public final Catalogs items = new Catalogs();

    public static final class History {
        public final ArrayList<String> paths = new ArrayList<>();

        /** Opens the path: it becomes the current one. arg is the caller's left-out argument. */
        public synchronized void open(String path, Object arg) {
            paths.remove(path);
            paths.add(path);
        }

        public synchronized String current() {
            return paths.isEmpty() ? null : paths.get(paths.size() - 1);
        }
    }

    public static final class Catalogs {
        public volatile java.util.List<CacheIndex> list = java.util.Collections.emptyList();

        public java.util.List<CacheIndex> current() {
            return list;
        }
    }

    /**
     * Loads one source (a provider's library, a network share) into the tree in the background:
     * the load item runs while it loads and counts the top items it gave, which replace the ones
     * the source gave before under root. notify: the listeners are told once it is done.
     */
    public void load(VodCatalogRoot source, LoadContext context, LoadItem item, boolean notify) {
        LoadContext ctx = context != null ? context : new LoadContext(null, 15);
        if (item != null) {
            ctx.add(item);
            item.reset();
        }
        String key = source.key();
        loaders.put(key, source);
        active = true;
        TaskUtils.execute(() -> {
            try {
                java.util.List<VodItem> loaded = source.loadItems(ctx, true);
                if (loaded.isEmpty()) {
                    TopLevelCollector collector = new TopLevelCollector();
                    source.accept(collector, ctx);
                    loaded = collector.items;
                }
                // A source that the library gave up while it loaded (switched off, removed) leaves it as it is.
                if (loaders.get(key) == source) {
                    replaceItems(key, loaded);
                }
                // A source that gave items has VOD: the VOD menu and search's VOD rows wait for bit 0x80.
                int bits = loaded.isEmpty() ? Flags.state : Flags.state | 0x80;
                if (bits != Flags.state) {
                    Flags.state = bits;
                    LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
                }
                if (item != null) {
                    item.count.set(loaded.size());
                    item.complete(null);
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
                if (item != null) {
                    item.fail(e);
                }
            }
            if (notify) {
                notifyChanged();
            }
            return UnitObject.instance;
        });
    }

    /** Loads the source again (load) with a context of its own, telling the listeners. */
    public void post(VodCatalogRoot source) {
        load(source, new LoadContext(null, 15), null, true);
    }

    private void replaceItems(String key, java.util.List<VodItem> loaded) {
        synchronized (root.children) {
            java.util.List<VodItem> previous = loaded == null ? loadedItems.remove(key) : loadedItems.put(key, loaded);
            if (previous != null) {
                root.children.removeAll(previous);
            }
            if (loaded != null) {
                for (VodItem child : loaded) {
                    child.parent = root;
                }
                root.children.addAll(loaded);
            }
        }
    }

    /** Drops the network share's library (the NfoLibraryTask of that source kind) and its items. */
    public void clearSource(int kind) {
        for (ThreadSafeCache<String, VodCatalogRoot>.Entry entry : loaders.entries()) {
            if (entry.value instanceof NfoLibraryTask && ((NfoLibraryTask) entry.value).source.kind == kind) {
                loaders.put(entry.key, null);
                replaceItems(entry.key, null);
            }
        }
    }

    /** Whether a network share of that source kind is loaded into the tree (its library is reloaded then). */
    public boolean supportsKind(int kind) {
        for (VodCatalogRoot source : loaders.values()) {
            if (source instanceof NfoLibraryTask && ((NfoLibraryTask) source).source.kind == kind) {
                return true;
            }
        }
        return false;
    }

    /** Removes the root's items that the test picks. */
    public void dispatch(kotlin.jvm.functions.Function1<? super VodItem, Boolean> test) {
        synchronized (root.children) {
            java.util.Iterator<VodItem> iterator = root.children.iterator();
            while (iterator.hasNext()) {
                if (test.invoke(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }

    /** Tells the listeners that the tree's sources changed. */
    public void notifyChanged() {
        for (Action listener : listeners) {
            listener.invoke();
        }
    }

    /** The action to run before the next refresh reloads the groups. */
    public void setAction(Action action) {
        pendingAction = action;
    }

    public void refresh() {
        refresh(true);
    }

    /**
     * Reloads the sources' groups (the root's children) in the background, each by the path that
     * filled it: a provider's own group by its provider's load (GroupItem, as VodCatalog.ensureLoaded
     * loads it) while the provider is on and registered, else its items leave the library; the
     * others from their providers (reloadGroup).
     * stamp: lastCheck is set to now here; the auto refresh passes false, having set it already.
     */
    public void refresh(boolean stamp) {
        if (stamp) {
            lastCheck = System.currentTimeMillis();
        }
        ArrayList<VodItem> groups;
        ArrayList<VodCatalogRoot> sources = new ArrayList<>();
        java.util.Set<String> loading = new java.util.HashSet<>();
        synchronized (root.children) {
            groups = new ArrayList<>(root.children);
            for (ThreadSafeCache<String, VodCatalogRoot>.Entry entry : loaders.entries()) {
                if (entry.value instanceof GroupItem) {
                    sources.add(entry.value);
                    java.util.List<VodItem> loaded = loadedItems.get(entry.key);
                    if (loaded != null) {
                        groups.removeAll(loaded);
                    } else {
                        loading.add(entry.key);
                    }
                }
            }
        }
        Action action = pendingAction;
        pendingAction = null;
        TaskUtils.execute(() -> {
            if (action != null) {
                action.invoke();
            }
            for (VodItem group : groups) {
                reloadGroup(this, group, null, null, 6);
            }
            for (VodCatalogRoot source : sources) {
                // A provider switched off or removed since gives up its items, also while its first load runs;
                // the others load again, but for one whose first load still runs.
                ProviderRegistry.ProviderEntry entry = ProviderRegistry.findProvider(((GroupItem) source).groupId, false);
                if (entry != null && entry.enabled) {
                    if (!loading.contains(source.key())) {
                        load(source, null, null, false);
                    }
                } else {
                    loaders.put(source.key(), null);
                    replaceItems(source.key(), null);
                }
            }
            return UnitObject.instance;
        });
    }

    /** The strings of the named array in a backup, or null when it has none. */
    public static Set<String> readStringSet(String name, JSONObject object) throws org.json.JSONException {
        JSONArray array = object.optJSONArray(name);
        if (array == null) {
            return null;
        }
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.getString(i));
        }
        return set;
    }

    /** The cached media list's entries (CachedListLoader: the latest MEDIA_ENTRIES event), which the series matching reads. */
    public final java.util.List<CachedListLoader.MediaEntry> entries = cachedEntries();
    private static java.util.List<CachedListLoader.MediaEntry> cachedEntries() {
        try {
            return CachedListLoader.loadCachedItems();
        } catch (RuntimeException e) {
            TaskUtils.logError(e, null);
            return new ArrayList<>();
        }
    }

    /** Set when the favourites were replaced (a restore); the Listener refreshes the groups on the next resume. */
    public volatile boolean favoritesChanged;

    /**
     * Whether the favourite button adds the item (callers: true takes ActionTask3 kind 11, which
     * adds it; false takes ItemAction kind 9, which takes it out): true while it is not a favourite.
     */
    public boolean contains(VodItem item, String key) {
        return !isFavorite(item);
    }

    /** Whether the cached entry is the item itself: the same id, or without ids the same name. */
    public boolean matchesEntry(CachedListLoader.MediaEntry entry, VodItem item) {
        String id = resolveId(item);
        if (id != null && entry.id != null) {
            return id.equals(entry.id);
        }
        return entry.name != null && entry.name.equalsIgnoreCase(item.info.title);
    }

    /** A playable item (a Show, as M3uParser builds one) for a cached media entry. */
    public static VodItem toItem(CachedListLoader.MediaEntry entry) {
        VodItem item = new VodItem(null, ContentGroup.Show);
        item.setTitle(entry.name);
        item.info.id = entry.id;
        item.info.seasonNumber = entry.season;
        item.info.episodeNumber = entry.episode;
        item.info.part = entry.part;
        item.info.episodeTitle = entry.name2;
        item.info.posterUrl = entry.image;
        item.providerId = entry.pid;
        item.subtitle = entry.url;
        item.key = entry.url;
        return item;
    }

    /**
     * The library's playable items that filter accepts (loadAll), as a list the caller may change
     * (the VOD search's name matches, ActionCallable kind 1). The flag and defaults are the
     * callers' (true; 6) and choose nothing more here.
     */
    public static ArrayList<VodItem> collectItems(ActivityNavigator nav, boolean loaded, kotlin.jvm.functions.Function1<? super VodItem, Boolean> filter, int defaults) {
        return new ArrayList<>(loadAll(nav, filter, 0));
    }

    /** Hands the loaded items to the filter, one by one, until it answers false. */
    public void forEachMatch(kotlin.jvm.functions.Function1<Object, ?> filter) {
        for (VodItem item : root.descendants()) {
            if (!Boolean.TRUE.equals(filter.invoke(item))) {
                return;
            }
        }
    }

    /** The favourites were replaced: the groups are refreshed when a screen resumes. */
    public void notifyFavoritesChanged() {
        favoritesChanged = true;
    }

    /** Registered with LifecycleDispatcher (DispatchTask4 kind 22): refreshes after the favourites changed. */
    public static final class Listener implements LifecycleDispatcher.LifecycleListener {
        public final ActivityNavigator navigator;

        public Listener(ActivityNavigator navigator) {
            this.navigator = navigator;
        }

        @Override
        public void onResume() {
            if (navigator.favoritesChanged) {
                navigator.favoritesChanged = false;
                navigator.refresh(false);
            }
        }
    }

    /** The value that CallbackDispatcher's key filter (kind 2) is handed beside each key; it reads none of it. */
    public static final class Key2 {
    }

    public static final class LoadContext {
        /** Bits of the defaults mask: url, path. */
        public static final int DEFAULT_URL = 1;
        public static final int DEFAULT_PATH = 2;

        public final String url;
        public final String path;
        public final LogBuffer log = new LogBuffer();
        public final ArrayList<LoadItem> items = new ArrayList<>();

        public LoadContext(String url, String path) {
            this.url = url;
            this.path = path;
        }

        /** A context whose arguments named by the defaults mask are left out (null). */
        public LoadContext(String url, int defaultsMask) {
            this((defaultsMask & DEFAULT_URL) != 0 ? null : url, null);
        }

        /** Adds a load item, once. */
        public final void add(LoadItem item) {
            synchronized (items) {
                if (!items.contains(item)) {
                    items.add(item);
                }
            }
        }
    }

    // What the home recommendations (VodRecommender) read.

    /** Keys of the items pinned in the lists; the recommendations leave them out as they do hidden ones. */
    public final LinkedHashSet<String> pinnedKeys = new LinkedHashSet<>();
    /** The place the VOD screen opens next (a provider's group once the provider is switched on). */
    public volatile VodCatalogRoot target;

    /** Opens the place: a provider switched on (SwitchTask2) has its library loaded into the tree (post). */
    public void navigateTo(VodCatalogRoot place) {
        this.target = place;
        post(place);
    }

    /** The VOD screen's back stack of places (pushState) and the path it shows (router). */
    public final java.util.ArrayDeque<Object> states = new java.util.ArrayDeque<>();
    public final Router router = new Router();

    public void pushState(Object state) {
        synchronized (states) {
            states.push(state);
        }
    }

    /** The path of the place the VOD screen shows ("1/" and a provider id for a provider's group). */
    public static final class Router {
        public volatile String path;
        public volatile Object argument;

        public void navigate(String path, Object argument) {
            this.path = path;
            this.argument = argument;
        }
    }

    /** The list whose size the details menu's queue entry shows; nothing writes it. */
    public final List<VodItem> queue = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** How a recommended episode is traced back to its show (MediaTypeResolver), as groupKindOf classifies. */
    public ResourceResolver fallback = ResourceResolver.DefaultResourceResolver.INSTANCE;
    /** fallback under the name MultiAction reads (MediaTypeResolver.resolve). */
    public final ResourceResolver settings = fallback;
    /** The catalogs' packed tables that loadSlots hands out, one per cached catalog. */
    public final ArrayList<Loaded> slots = new ArrayList<>();
    /** The keys of the recent list still in progress (a live view: continueEntries reads the same). */
    public final java.util.AbstractCollection<String> pending = new java.util.AbstractCollection<String>() {
        @Override
        public java.util.Iterator<String> iterator() {
            return continueKeys().iterator();
        }

        @Override
        public int size() {
            return continueKeys().size();
        }
    };
    private final State state = new State();

    /** One catalog's packed table with where its rows are read from (cache index, catalog key, page names). */
    public static final class Loaded {
        public final int providerId;
        public final StringTable4 table;
        public final SlotInfo slotInfo;
        public final CacheIndex cacheIndex;
        public final String label;
        public final List<String> keys;

        public Loaded(int providerId, StringTable4 table, SlotInfo slotInfo, CacheIndex cacheIndex, String label, List<String> keys) {
            this.providerId = providerId;
            this.table = table;
            this.slotInfo = slotInfo;
            this.cacheIndex = cacheIndex;
            this.label = label;
            this.keys = keys;
        }
    }

    /** The navigator's key state: how a card's stamp and build key give the item's progress key. */
    public final class State {
        public final Keys keys = new Keys();
    }

    public final class Keys {
        /** The progress key of a card: the build key of its slot (the stamp does not change it here). */
        public String keyFor(long timestamp, String buildKey) {
            return buildKey;
        }
    }

    public State getState() {
        return state;
    }

    /** The key of the loaded item at this position and index (resolveKey). */
    public String buildKey(int position, int index) {
        return resolveKey(position, index);
    }

    /** The title a card of the item shows. */
    public String getTitle(VodItem item) {
        return item.info.title;
    }

    /** Changes whenever the library is reloaded, so cached home rows are rebuilt. */
    public String cacheStamp() {
        return String.valueOf(lastCheck);
    }

    /**
     * The catalogs whose provider passes allows (a function of the provider id). The titles and
     * flags narrow a full catalog read; the tables held here are already read, so all are given.
     */
    public ArrayList<Loaded> loadSlots(kotlin.jvm.functions.Function1 allows, java.util.Collection titles, boolean topics, boolean gate, boolean all) {
        ArrayList<Loaded> out = new ArrayList<>();
        synchronized (slots) {
            for (Loaded loaded : slots) {
                if (Boolean.TRUE.equals(allows.invoke(Integer.valueOf(loaded.providerId)))) {
                    out.add(loaded);
                }
            }
        }
        return out;
    }

    /**
     * A card for entry v of a slot read straight from its index file; null when the entry is not
     * loaded in the tree, so the caller reads it from the catalog's pages.
     */
    public static Card resolveSlot(SlotInfo slot, int v) {
        return null;
    }

    /** What the related-items row matches against: the item's genres, cast, year and kind, as RankingUtils builds a seed's. */
    public CandidateInfo buildContext(VodItem item) {
        ProgramEntry info = item.info;
        List<String> actors = info.actors != null ? info.actors : new ArrayList<String>();
        List<String> directors = info.directors != null ? info.directors : new ArrayList<String>();
        ArrayList<String> people = new ArrayList<>(actors);
        people.addAll(directors);
        return new CandidateInfo(info.categories != null ? info.categories : new ArrayList<String>(),
                ListUtils.joinToString(actors, null, null, null, null, 62), info.year,
                item.kind == ContentGroup.Show, null, people);
    }

    /** Keys of the recent list that are in progress, oldest first. */
    private static ArrayList<String> continueKeys() {
        ArrayList<String> keys = new ArrayList<>();
        for (String key : recentIds()) {
            ShowProgress progress = ProgressStore.INSTANCE.get(key);
            if (progress != null && progress.isInProgress()) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** The continue-watching entries: the started items with their titles (null when not loaded). */
    public List<ContinueMatcher.ContinueEntry> continueEntries() {
        ArrayList<ContinueMatcher.ContinueEntry> entries = new ArrayList<>();
        for (String key : continueKeys()) {
            String title = null;
            for (VodItem item : root.descendants()) {
                if (key.equals(keyFor(item))) {
                    title = item.info.title;
                    break;
                }
            }
            entries.add(new ContinueMatcher.ContinueEntry(key, title, ProgressStore.INSTANCE.get(key)));
        }
        return entries;
    }

    /** A continue entry is done once watched or hidden. */
    public boolean continueFinished(ContinueMatcher.ContinueEntry entry) {
        return (entry.progress != null && entry.progress.watched) || isDismissed(this, entry);
    }

    /** The user hid the entry's item from the lists. */
    public static boolean isDismissed(ActivityNavigator nav, ContinueMatcher.ContinueEntry entry) {
        return nav.isDimmed(null, entry.id);
    }

    // What the library's generated lists (ContentLoadTask) read.

    /** The catalogs' cache indexes in memory (CacheRegistry.pageMap). */
    public final Indexes indexes = new Indexes();

    public static final class Indexes {
        public List<CacheIndex> all() {
            return CacheRegistry.pageMap.values();
        }

        /** A copy of the indexes in memory, to walk while the catalogs change (TrimTask). */
        public List<CacheIndex> snapshot() {
            return new ArrayList<>(all());
        }
    }

    /**
     * Tells which rows of a catalog's packed table are listed: a row whose item key is hidden
     * (its 64-bit FNV-1a hash over the key's chars, as the tables store keys) is not.
     */
    public final class Matcher {
        public final CacheIndex index;
        private final java.util.HashSet<Long> hidden = new java.util.HashSet<>();

        Matcher(CacheIndex index) {
            this.index = index;
            synchronized (hiddenIds) {
                for (String key : hiddenIds) {
                    hidden.add(Long.valueOf(keyHash(key)));
                }
            }
        }

        public boolean matches(PackedTable table, int slot, boolean listed, boolean hiddenOut) {
            return slot >= 0 && slot < table.size && !(hiddenOut && hidden.contains(Long.valueOf(table.keys[slot])));
        }
    }

    public Matcher matcherFor(CacheIndex index) {
        return new Matcher(index);
    }

    static long keyHash(String key) {
        long hash = -3750763034362895579L;
        for (int c = 0; c < key.length(); c++) {
            hash = 1099511628211L * (hash ^ key.charAt(c));
        }
        return hash;
    }

    /** With strict set, an adult row (bit 0 of its flags, as PackedTable.Builder.add sets it) is left out. */
    public static boolean passesFilter(PackedTable table, int slot, boolean strict) {
        return !strict || (table.flags[slot] & 1) == 0;
    }

    /** A started item (node) and the show it belongs to (channel; the item itself when it is in none). */
    public static final class Source {
        public final boolean hasKey;
        public final VodItem channel;
        public final VodItem node;

        public Source(boolean hasKey, VodItem channel, VodItem node) {
            this.hasKey = hasKey;
            this.channel = channel;
            this.node = node;
        }
    }

    /** The loaded items of the continue list (in progress), oldest first, each with its show. */
    public List<Source> getSources() {
        ArrayList<Source> sources = new ArrayList<>();
        List<VodItem> all = root.descendants();
        for (String key : continueKeys()) {
            for (VodItem item : all) {
                if (key.equals(keyFor(item))) {
                    VodItem show = null;
                    for (VodItem at = item.parent; at != null; at = at.parent) {
                        if (at.kind == ContentGroup.Show) {
                            show = at;
                            break;
                        }
                    }
                    sources.add(new Source(show != null, show != null ? show : item, item));
                    break;
                }
            }
        }
        return sources;
    }

    /**
     * Whether a watched entry is one of this navigator's adult VOD items (a VOD entry's key is "v:"
     * and the item's id, ProgrammeRepository.keyOf).
     */
    public boolean adultInHistory(WatchedListWriter.Entry rec) {
        if (rec.id == null || !rec.id.startsWith("v:")) {
            return false;
        }
        VodItem item = findById(rec.id.substring(2));
        return item != null && Boolean.TRUE.equals(item.adult);
    }

    /** ActivityNavigator::adultInHistory as the one-argument function ReflectionChecker.check takes (SwitchAction2 22). */
    public static final class AdultCheck extends kotlin.jvm.internal.FunctionReferenceImpl implements KtFunction1 {
        public AdultCheck(int arity, Object receiver, Class owner, String name, String signature, int flags) {
            super(arity, receiver, owner, name, signature, flags);
        }

        @Override
        public final Object invoke(Object rec) {
            return Boolean.valueOf(((ActivityNavigator) this.receiver).adultInHistory((WatchedListWriter.Entry) rec));
        }
    }
}
