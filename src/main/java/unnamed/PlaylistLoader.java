package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import np.NPFog;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

/**
 * The search page's panel (layout search_panel), as SearchFragment and SearchLauncher build it on
 * their view: the query's text and its terms (a line "a;b" is split at ";"), a search over the
 * visible channels by name run off the main thread, its results in the list and the focused one's
 * description above it; with no terms the list shows the search history (entries). Closing the page
 * bumps generation, which ends the searches under way.
 */
public final class PlaylistLoader {
    public final Activity activity;
    public final View view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Bumped when the page closes: a search that began before gives up its results. */
    public final AtomicInteger generation = new AtomicInteger();
    /** Bumped for each refresh asked for; only the last one runs (DeferredRefresh). */
    public final AtomicInteger requestCounter = new AtomicInteger();
    public final Object refreshLock = new Object();
    public int pendingId;
    public boolean pending;
    /** Left from the panel's first column: the host may take the key (its menu, or the dialog). */
    public final Action<Boolean> onLeft;
    public final Action<?> onBack;
    public final Binding binding;
    public final SearchBar searchBar;
    public final LoadTask loadTask;
    /** The query as typed or chosen. */
    public String query = "";
    /** The query's terms; empty while nothing is searched. */
    public List<String> pendingItems = new ArrayList<>();
    /** The results of the last search, in sortOrder. */
    public List<Object> items = new ArrayList<>();
    /** The search history (earlier queries), shown while there are no terms. */
    public List<Object> entries = new ArrayList<>();
    public SortOrder sortOrder = SortOrder.Default;
    public Tab currentTab = Tab.All;
    public Object selectedItem;
    /** Told the channel picked from the results (its category and the channel). */
    public final KtFunction2 onPick;

    /**
     * The bits of defaults count the callers' parameters with one more before the pick handler, which
     * no call passes: bit 64 leaves the pick handler to its default, which plays the channel
     * (TaskRouter 10, as the rest of the main screen plays one).
     */
    public PlaylistLoader(Activity activity, View view, List<String> queries, boolean focusInput, Object source,
                          KtFunction2 onPick, Action<Boolean> onLeft, Action<?> onBack, int defaults) {
        this.activity = activity;
        this.view = view;
        this.onLeft = onLeft;
        this.onBack = onBack;
        this.onPick = (defaults & 64) != 0 ? (category, channel) -> new TaskRouter(10, activity).invoke(channel) : onPick;
        this.binding = new Binding(view);
        this.searchBar = new SearchBar(binding.header);
        this.loadTask = new LoadTask(binding.descriptionView, binding.header);
        // The header's buttons (as SearchResultsPanel names them): the keyboard asks for the query
        // (its dialog has the voice button), clear empties it, close leaves the page.
        view.findViewById(NPFog.d(2137088700)).setOnClickListener(v -> new TextInputDialog(activity.getString(appnovatica.stbp.R.string.btn_search), false, null, null, 30)
                .buildDialog(activity, null, text -> {
                    new DelayedUpdate(loadTask.requestCounter.incrementAndGet(), loadTask, this, text).run();
                    return UnitObject.instance;
                }));
        view.findViewById(NPFog.d(2137088703)).setOnClickListener(v -> new DelayedUpdate(loadTask.requestCounter.incrementAndGet(), loadTask, this, "").run());
        view.findViewById(NPFog.d(2137088678)).setOnClickListener(v -> onBack.invoke());
        view.findViewById(NPFog.d(2137088711)).setVisibility(View.GONE);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        binding.list.setAdapter(new ResultsAdapter());
        binding.list.setOnKeyListener(new PlayerKeyListener(this));
        // the search history comes in as entries (ActionTask6's kind 15)
        new ActionTask6(15, this).invoke();
        if (queries != null && !queries.isEmpty()) {
            setSource(android.text.TextUtils.join(";", queries));
            setValues(queries, false);
        } else if (focusInput) {
            searchBar.input.requestFocus();
        }
    }

    /** The query's text, as shown on the page. */
    public final void setSource(String text) {
        this.query = text != null ? text : "";
        if (binding.emptyText != null) {
            binding.emptyText.setText(this.query);
        }
    }

    /** The query's terms (blank ones dropped); a search over them runs at once or shortly. */
    public final void setValues(List<?> terms, boolean now) {
        ArrayList<String> kept = new ArrayList<>();
        for (Object term : terms) {
            String s = String.valueOf(term).trim();
            if (!s.isEmpty()) {
                kept.add(s);
            }
        }
        this.pendingItems = kept;
        refresh(now);
    }

    public final void applyRaw(String text) {
        setSource(text);
    }

    public final void applyEntries(List<?> terms, boolean now) {
        setValues(terms, now);
    }

    public final void writeSummary(String text) {
        setSource(text);
    }

    public final void writeItems(List<?> terms, boolean now) {
        setValues(terms, now);
    }

    /** Asks for a search: now, or after a short pause in which a newer request replaces it. */
    public final void refresh(boolean now) {
        int id = requestCounter.incrementAndGet();
        if (now) {
            performRefresh(true);
            return;
        }
        synchronized (refreshLock) {
            pendingId = id;
            pending = true;
        }
        handler.postDelayed(new DeferredRefresh(new WeakReference<>(view), this, id), 300L);
    }

    /** Searches the visible channels and the library's films for the terms off the main thread and shows what it finds. */
    public final void performRefresh(boolean toTop) {
        final List<String> terms = pendingItems;
        if (terms.isEmpty()) {
            items = new ArrayList<>();
            update(toTop);
            return;
        }
        final int request = requestCounter.get();
        final int gen = generation.get();
        new Thread(() -> {
            ArrayList<Object> found = new ArrayList<>();
            for (Channel channel : Analytics.channelListManager.getShownChannels()) {
                if (generation.get() != gen) {
                    return;
                }
                String name = String.valueOf(channel.displayName()).toLowerCase(Locale.ROOT);
                for (String term : terms) {
                    if (name.contains(term.toLowerCase(Locale.ROOT))) {
                        found.add(channel);
                        break;
                    }
                }
            }
            // then the library's films and shows whose title has a term (the VOD rows of the system search)
            found.addAll(ActivityNavigator.loadAll(Analytics.navigator, item -> {
                String title = String.valueOf(item.info.title).toLowerCase(Locale.ROOT);
                return terms.stream().anyMatch(term -> title.contains(term.toLowerCase(Locale.ROOT)));
            }, 0));
            if (sortOrder == SortOrder.Name) {
                found.sort(new NameComparator<>());
            }
            handler.post(() -> {
                if (generation.get() == gen && request == requestCounter.get() && !activity.isFinishing()) {
                    items = found;
                    update(toTop);
                }
            });
        }, "search").start();
    }

    /** Shows the results, or the history while there are no terms. */
    public final void updateItems(boolean toTop) {
        RecyclerView.Adapter<?> adapter = binding.list.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (toTop) {
            binding.list.scrollToPosition(0);
        }
    }

    public final void update(boolean toTop) {
        updateItems(toTop);
    }

    public final List<Object> shown() {
        return pendingItems.isEmpty() ? entries : items;
    }

    /** Switches the tab; the results are shown again under it. */
    public final void select(Tab tab, Object item) {
        currentTab = tab;
        if (item != null) {
            selectedItem = item;
        }
        updateItems(true);
    }

    /** The item of the focused row, or null. */
    public static Object getFocused(PlaylistLoader loader) {
        View focused = loader.binding.list.getFocusedChild();
        if (focused == null) {
            return null;
        }
        int position = loader.binding.list.getChildAdapterPosition(focused);
        List<Object> shown = loader.shown();
        return position >= 0 && position < shown.size() ? shown.get(position) : null;
    }

    /**
     * Takes an item as the selected one and shows its description; a history query is searched, a
     * film opens. A channel goes to the host's pick handler, if it has one, and the page closes.
     */
    public static void selectItem(PlaylistLoader loader, Object item) {
        loader.selectedItem = item;
        if (item instanceof Channel && loader.onPick != null) {
            loader.onPick.invoke(((Channel) item).category, item);
            loader.onBack.invoke();
        } else if (item instanceof String) {
            loader.setSource((String) item);
            loader.setValues(StringUtils.split((String) item, new String[]{";"}, 0, 6), true);
        } else if (item instanceof VodItem) {
            // A film opens as its deep link opens it (its card, or a group's page).
            PlayerFocusHost.INSTANCE.handle(loader.activity, (VodItem) item, null, false, null, 0, null, 508);
        } else if (loader.binding.descriptionView != null) {
            ShowDescriptionView.scheduleUpdate(loader.binding.descriptionView, describe(item), null, 14);
        }
    }

    /** What the description view shows for a state's value: the value itself. */
    public static Object describe(Object value) {
        return value;
    }

    public enum Tab {
        All
    }

    public enum SortOrder {
        Default,
        Name
    }

    /** By display name, ignoring case (a channel by its displayName, else its text). */
    public static final class NameComparator<T> implements Comparator<T> {
        @Override
        public int compare(T a, T b) {
            return nameOf(a).compareToIgnoreCase(nameOf(b));
        }

        private static String nameOf(Object o) {
            return o instanceof Channel ? String.valueOf(((Channel) o).displayName())
                    : o instanceof VodItem ? VodCardViewHolder.CardText.buildTitle((VodItem) o) : String.valueOf(o);
        }
    }

    /** Lines counted while a query list is read. */
    public static final class Progress {
        public final AtomicInteger count = new AtomicInteger();
    }

    /** Hears a chosen item with its name. */
    public interface Callback {
        void onResult(Object item, String name);
    }

    /** A description's state: Loading, Failed, or the value to describe. */
    public static final class State {
        public final Object value;

        public State(Object value) {
            this.value = value;
        }
    }

    public static final class Loading {
    }

    public static final class Failed {
    }

    /** The panel's views in search_panel. */
    public static final class Binding {
        public final ViewGroup header;
        public final TextView emptyText;
        public final ShowDescriptionView descriptionView;
        public final RecyclerView list;

        public Binding(View root) {
            header = root.findViewById(NPFog.d(2137090229));
            emptyText = root.findViewById(NPFog.d(2137088811));
            descriptionView = root.findViewById(NPFog.d(2137090169));
            list = root.findViewById(NPFog.d(2137090819));
        }
    }

    /** The row of buttons over the list; the focus comes back to the one that had it last. */
    public static final class SearchBar {
        public final View input;
        public View lastFocused;

        public SearchBar(ViewGroup header) {
            this.input = header;
            for (int i = 0; i < header.getChildCount(); i++) {
                header.getChildAt(i).setOnFocusChangeListener((v, has) -> {
                    if (has) {
                        lastFocused = v;
                    }
                });
            }
        }

        public final boolean restoreFocus() {
            return lastFocused != null && lastFocused.requestFocus();
        }
    }

    /**
     * The panel's description part: the description view and the header above it, and the count
     * of typed-text requests (a DelayedUpdate applies only the last one).
     */
    public final class LoadTask implements FocusHost.FocusGroup {
        public final ShowDescriptionView view;
        public final View header;
        public final AtomicInteger requestCounter = new AtomicInteger();

        public LoadTask(ShowDescriptionView view, View header) {
            this.view = view;
            this.header = header;
        }

        /** Runs the current query again. */
        public final void execute() {
            refresh(true);
        }

        /** Moves the focus to the row above the focused one, if there is one. */
        public final boolean focusPrevious() {
            View focused = binding.list.getFocusedChild();
            if (focused == null) {
                return false;
            }
            int position = binding.list.getChildAdapterPosition(focused);
            RecyclerView.ViewHolder above = position > 0 ? binding.list.findViewHolderForAdapterPosition(position - 1) : null;
            return above != null && above.itemView.requestFocus();
        }

        /** After the list's width changed, the focused row takes the focus again. */
        @Override
        public final void refocus() {
            View focused = binding.list.getFocusedChild();
            if (focused != null) {
                focused.requestFocus();
            }
        }

        /** Results are there to move down into. */
        public final boolean isCached() {
            return !shown().isEmpty();
        }

        /** A search is still to come. */
        public final boolean isPending() {
            synchronized (refreshLock) {
                return pending;
            }
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            this.title = view instanceof TextView ? (TextView) view : null;
        }
    }

    /** A row per shown item, under its name; a click selects it. */
    public final class ResultsAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return shown().size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setFocusable(true);
            return (ViewHolder) new ActionDispatcher7(PlaylistLoader.this).invoke(row);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Object item = shown().get(position);
            if (holder.title != null) {
                holder.title.setText(NameComparator.nameOf(item));
            }
            holder.itemView.setOnClickListener(v -> selectItem(PlaylistLoader.this, item));
        }
    }
}
