package unnamed;

import android.app.Activity;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import np.NPFog;

import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * The live screen's channel browser (LiveFragment and the player's channel picker). The selection
 * is a category and a channel of it, either of them possibly null: with neither the rows show the
 * categories, with a category its channels, with a channel too that channel's programmes with their
 * day entries. The rows are those of a BrowseRowsController over the given ListWDesc: four side by
 * side in the "sbs" modes, otherwise the ListWDesc's one grid for every depth.
 * Clicking a channel, or a programme on air, hands the channel to onChannelSelected (and closes the
 * picker when closeOnSelect); a click on a programme that has ended, or a long press on any, hands
 * it to onLongSelect; onClose runs when the picker closes.
 */
public final class ChannelPresenter implements View.OnKeyListener {
    /**
     * The guide item shown for a channel, under the channel's key, with the time it was stored. A
     * guide reload clears it. One entry a channel, as many as the channel index starts with.
     */
    public static final LruCache<String, KotlinPair<Long, ListItem>> CACHE = new LruCache<>(1000);

    public final Activity context;
    public final ListWDesc listView;
    public final ShowDescriptionView descriptionView;
    public final boolean pickerMode;
    public final boolean closeOnSelect;
    public final Function2<Category, Channel, ?> onChannelSelected;
    public final TripleHandler<Category, Channel, ListItem, ?> onLongSelect;
    public final Action<UnitObject> onClose;
    public final BrowseRowsController rows;
    public KotlinPair<Category, Channel> selection = new KotlinPair<>(null, null);
    /**
     * The hours an archive channel's guide is shifted by (0: none), read once for the list; the
     * setting's key is its name.
     */
    public final LazyValue delayHours = new LazyValue<>(() -> Integer.valueOf(delayHoursSetting.get(true)));
    public static final Prefs.Setting<Integer> delayHoursSetting = new Prefs.Setting<>("delay_hours", 0);
    /** The item to focus once the rows of the next open are in; open clears it. */
    public Object pendingPosition;
    /** When a long press last acted (the offset clock of TaskUtils), so a held key acts once. */
    public long lastPressed;

    /** LiveFragment's form: no close action and no closing on select; mask marks the arguments it leaves out. */
    public ChannelPresenter(Activity context, ListWDesc listView, boolean pickerMode, Category category, Channel channel,
                            Object focus, Function2 onChannelSelected, TripleHandler onLongSelect, int mask) {
        this(context, listView, pickerMode, category, channel, focus, onChannelSelected, onLongSelect, null, false);
    }

    public ChannelPresenter(Activity context, ListWDesc listView, boolean pickerMode, Category category, Channel channel,
                            Object focus, Function2 onChannelSelected, TripleHandler onLongSelect, Action onClose,
                            boolean closeOnSelect) {
        this.context = context;
        this.listView = listView;
        this.pickerMode = pickerMode;
        this.onChannelSelected = onChannelSelected;
        this.onLongSelect = onLongSelect;
        this.onClose = onClose;
        this.closeOnSelect = closeOnSelect;
        this.rows = new BrowseRowsController(context, this, listView);
        // The description goes beside the list where the rows leave room for it
        this.descriptionView = rows.showDescriptions ? listView.rightDescription : null;
        if (listView.leftDescription != null) {
            listView.leftDescription.setVisibility(View.GONE);
        }
        if (listView.rightDescription != null && descriptionView == null) {
            listView.rightDescription.setVisibility(View.GONE);
        }
        Map<Integer, DpadListController<Object>> holders = new LinkedHashMap<>();
        if (rows.sbsMode) {
            listView.grid.setVisibility(View.GONE);
            for (int kind = 1; kind <= 4; kind++) {
                RecyclerView rv = BrowseRowsController.createRecyclerView(rows, (FrameLayout) listView.mainPane);
                holders.put(kind, rows.createRow(rv, kind));
            }
            listView.mainPane.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int oL, int oT, int oR, int oB) {
                    if (r - l != rows.totalWidth) {
                        rows.totalWidth = r - l;
                        rows.applyRowWidths();
                    }
                }
            });
        } else {
            // One grid shows whatever depth is open
            DpadListController<Object> grid = rows.createRow(listView.grid, -1);
            holders.put(1, grid);
            holders.put(2, grid);
            holders.put(3, grid);
        }
        rows.rowHolders = holders;
        open(this, category, channel, focus, null, 0);
    }

    /**
     * Opens a depth: the rows get its items (loaded off the main thread) and focus goes to focus,
     * or to pendingPosition, or stays where it is. onOpened hears of the item focused. Bits of mask
     * give the defaults: 1 the current category, 2 no channel, 4 no focus; the higher bits mark
     * arguments that are passed as null anyway.
     */
    public static void open(final ChannelPresenter presenter, Category category, Channel channel, Object focus,
                            final Function1 onOpened, int mask) {
        final Category cat = (mask & 1) != 0 ? presenter.selection.first : category;
        final Channel ch = (mask & 2) != 0 ? null : channel;
        Object target = (mask & 4) != 0 ? null : focus;
        final Object wanted = target != null ? target : presenter.pendingPosition;
        presenter.pendingPosition = null;
        presenter.selection = new KotlinPair<>(cat, ch);
        TaskUtils.execute(() -> {
            final List<Object> items = presenter.loadItems(cat, ch);
            TaskUtils.post(() -> {
                // A later open wins: its selection is no longer this one
                if (presenter.selection.first != cat || presenter.selection.second != ch) {
                    return UnitObject.instance;
                }
                presenter.rows.updateRows(cat, ch, wanted, items);
                if (onOpened != null) {
                    onOpened.invoke(presenter.rows.getSelectedItem());
                }
                return UnitObject.instance;
            });
            return UnitObject.instance;
        });
    }

    /**
     * A place in the lists as a pair: the category (key) and the channel in it (value), either
     * null; DispatchRunnable13 kind 1 opens the presenter there.
     */
    public static final class Entry {
        public final Category key;
        public final Channel value;

        public Entry(Category key, Channel value) {
            this.key = key;
            this.value = value;
        }
    }

    /** Opens the lists at category and channel, as the selection's two parts. */
    public final void apply(Category category, Channel channel) {
        open(this, category, channel, null, null, 0);
    }

    /** One level up: from the programmes to the channels, from the channels to the categories. */
    public final boolean goBack() {
        Category category = selection.first;
        Channel channel = selection.second;
        if (channel != null) {
            open(this, category, null, channel, null, 0);
            return true;
        }
        if (category != null) {
            open(this, null, null, category, null, 0);
            return true;
        }
        return false;
    }

    /** Rebinds every row (the guide items or the clock changed). */
    public static void refresh(ChannelPresenter presenter) {
        for (DpadListController<Object> controller : presenter.rows.rowHolders.values()) {
            controller.notifyItemsChanged();
        }
    }

    /** Focuses value in the row that has the focus. */
    public static void applyValue(ChannelPresenter presenter, Object value) {
        BrowseRowsController rows = presenter.rows;
        DpadListController<Object> controller = rows.rowHolders.get(rows.selectedRow);
        if (controller != null) {
            controller.selectItem(value, null);
        }
    }

    /** The categories of the first row. */
    public final ArrayList getRows() {
        Analytics.instance.getClass();
        return new ArrayList(ChannelListManager.getCategoryList(Analytics.channelManager, 3));
    }

    /** The items of a depth: categories, the channels of category, or channel's programmes. */
    public final List<Object> loadItems(Category category, Channel channel) {
        if (channel != null) {
            return loadPrograms(channel);
        }
        if (category != null) {
            Analytics.instance.getClass();
            return new ArrayList<Object>(ChannelListManager.queryChannels(Analytics.channelManager, category, false, false, false, false, 62));
        }
        return new ArrayList<Object>(getRows());
    }

    /**
     * The programmes of channel over the guide's range (a week either side of now), each day's
     * first one preceded by the day's entry: a pair of its start time and its weekday. No
     * channel has none.
     */
    public static List<Object> loadPrograms(Channel channel) {
        if (channel == null) {
            return new ArrayList<>();
        }
        long now = GuideState.now();
        long start = now / GuideState.HALF_HOUR * GuideState.HALF_HOUR - AppUtils.hoursToMillis(7 * 24);
        long end = now + AppUtils.hoursToMillis(7 * 24);
        ArrayList programs = new ArrayList();
        Analytics.instance.getClass();
        Analytics.guideSource.loadPrograms(programs, channel, start, end, false);
        List sorted = ListUtils.sortedWith((List<ListItem>) programs,
                (a, b) -> Long.compare(a.program.startTime, b.program.startTime));
        ArrayList<ListItem> entries = GuideState.buildEntries(channel, sorted, start, end);
        ArrayList<Object> items = new ArrayList<>();
        String day = null;
        for (ListItem item : entries) {
            long time = item.program != null ? item.program.startTime : now;
            String weekday = DateFormats.formatWeekday(time);
            if (!weekday.equals(day)) {
                day = weekday;
                items.add(new KotlinPair<>(time, weekday));
            }
            items.add(item);
        }
        return items;
    }

    /** Hands a programme to onLongSelect; false when nobody takes it. */
    public final boolean handleLongPress(ListItem item) {
        if (onLongSelect == null) {
            return false;
        }
        lastPressed = System.currentTimeMillis() + TaskUtils.retryDelay;
        onLongSelect.invoke(selection.first, selection.second, item);
        return true;
    }

    /** Plays channel: onChannelSelected hears of it, and the picker closes when it should. */
    public final void select(Channel channel) {
        Category category = selection.first != null ? selection.first : channel.category;
        if (onChannelSelected != null) {
            onChannelSelected.invoke(category, channel);
        }
        if (closeOnSelect && onClose != null) {
            onClose.invoke();
        }
    }

    /**
     * Outside the side-by-side modes left goes a level up and right opens the focused channel's
     * programmes; the sbs rows move the focus between them themselves.
     */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || rows.sbsMode) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return goBack();
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            Object focused = rows.getSelectedItem();
            if (focused instanceof Channel) {
                open(this, selection.first, (Channel) focused, null, null, 0);
                return true;
            }
            if (focused instanceof Category) {
                open(this, (Category) focused, null, null, null, 0);
                return true;
            }
        }
        return false;
    }

    /** The guide item a channel's cell shows: the cached one, else the guide's current one. */
    public static ListItem guideItem(Channel channel) {
        KotlinPair<Long, ListItem> cached = CACHE.get(channel.channelKey);
        if (cached != null && cached.second != null && !cached.second.isExpired()) {
            return cached.second;
        }
        Analytics.instance.getClass();
        ListItem item = ChannelListManager.createGuideItem(Analytics.channelManager, channel, false, 0L, 6);
        if (!item.isPlaceholder()) {
            CACHE.put(channel.channelKey, new KotlinPair<>(System.currentTimeMillis() + TaskUtils.retryDelay, item));
        }
        return item;
    }

    /**
     * A row of the list and the group it shows; a late answer for a group applies only while the
     * list is attached and the row still shows that group (ConditionalTask kind 6).
     */
    public static final class Row {
        public final String group;

        public Row(String group) {
            this.group = group;
        }
    }

    /** A row cell: a title and, where the layout has one, a second line. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public ItemViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(NPFog.d(2137090166));
            this.subtitle = (TextView) view.findViewById(NPFog.d(2137089476));
        }

        public final void setText(CharSequence first, CharSequence second) {
            if (title != null) {
                title.setText(first);
            }
            if (subtitle != null) {
                subtitle.setText(second);
                subtitle.setVisibility(second == null || second.length() == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /** A channel cell: the row cell with the channel's icon and the progress of what is on. */
    public static final class CardViewHolder extends ItemViewHolder {
        public final ChannelIconView icon;
        public final LiveProgressView progress;

        public CardViewHolder(View view) {
            super(view);
            this.icon = (ChannelIconView) view.findViewById(NPFog.d(2137090175));
            this.progress = (LiveProgressView) view.findViewById(NPFog.d(2137091589));
        }
    }

    public final class CategoryBinder extends LayoutAdapter<ItemViewHolder, Category> {
        public CategoryBinder() {
            super(rows.categoryLayout, ItemViewHolder::new);
        }

        @Override
        public void bind(ItemViewHolder holder, Category category) {
            holder.setText(category.label, null);
            holder.itemView.setOnClickListener(v -> open(ChannelPresenter.this, category, null, null, null, 0));
        }
    }

    public final class ChannelBinder extends LayoutAdapter<CardViewHolder, Channel> {
        public ChannelBinder() {
            super(rows.channelLayout, CardViewHolder::new);
        }

        @Override
        public void bind(CardViewHolder holder, Channel channel) {
            ListItem item = guideItem(channel);
            holder.setText(channel.displayName(), item.getTitle());
            if (holder.icon != null) {
                holder.icon.loadChannelLogo(channel);
            }
            if (holder.progress != null) {
                LiveProgressView.refreshProgress(holder.progress, item);
            }
            holder.itemView.setOnClickListener(v -> select(channel));
        }
    }

    public final class ProgramBinder extends LayoutAdapter<ItemViewHolder, ListItem> {
        public ProgramBinder() {
            super(rows.showLayout, ItemViewHolder::new);
        }

        @Override
        public void bind(ItemViewHolder holder, ListItem item) {
            String time = item.program != null ? DateFormats.formatTimeOfDay(item.program.startTime) : null;
            holder.setText(item.getTitle(), time);
            holder.itemView.setOnClickListener(v -> {
                Channel channel = selection.second;
                // A show that has ended goes to onLongSelect (its archive), one on air plays the channel
                if (item.program != null && item.program.endTime <= System.currentTimeMillis() + TaskUtils.retryDelay && onLongSelect != null) {
                    onLongSelect.invoke(selection.first, channel, item);
                    if (closeOnSelect && onClose != null) {
                        onClose.invoke();
                    }
                } else if (channel != null) {
                    select(channel);
                }
            });
            holder.itemView.setOnLongClickListener(new DebouncedLongClickListener(ChannelPresenter.this, item));
        }
    }

    /** A day of the day row (4): choosing it brings the programme row to that day. */
    public final class DayBinder extends LayoutAdapter<ItemViewHolder, KotlinPair> {
        public DayBinder() {
            super(rows.dayLayout, ItemViewHolder::new);
        }

        @Override
        public void bind(ItemViewHolder holder, KotlinPair day) {
            holder.setText(String.valueOf(day.second), null);
            holder.itemView.setOnClickListener(v -> {
                DpadListController<Object> programs = rows.rowHolders.get(3);
                if (programs != null) {
                    programs.selectItem(day, null);
                }
            });
        }
    }

    /** A day heading among the programmes. */
    public final class DaySeparatorBinder extends LayoutAdapter<ItemViewHolder, KotlinPair> {
        public DaySeparatorBinder() {
            super(rows.dayLayout, ItemViewHolder::new);
        }

        @Override
        public void bind(ItemViewHolder holder, KotlinPair day) {
            holder.setText(String.valueOf(day.second), null);
            holder.itemView.setFocusable(false);
        }
    }

    /** Any other item: the back cell, which goes a level up. */
    public final class FallbackBinder extends LayoutAdapter<ItemViewHolder, Object> {
        public FallbackBinder() {
            super(rows.backLayout, ItemViewHolder::new);
        }

        @Override
        public void bind(ItemViewHolder holder, Object item) {
            holder.setText(String.valueOf(item), null);
            holder.itemView.setOnClickListener(v -> goBack());
        }
    }

    /** Gives the time offset a channel's guide item is read at (DeferredCall3 kind 6: ChannelListManager.createGuideItem's offset). */
    public interface Binding {
        long resolve(Channel channel);
    }

    /** Told a channel's guide item once it is loaded (ChannelJsonLambda mode 1, through ChannelLoadTask on the main thread). */
    public interface Callbacks {
        void onGuideItem(Channel channel, ListItem item, Options options);
    }

    /** What a loaded guide item is handed on with (ChannelJsonLambda mode 1); the tree reads nothing off it. */
    public static final class Options {
    }
}
