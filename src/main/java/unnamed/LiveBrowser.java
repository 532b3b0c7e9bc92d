package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import np.NPFog;
import studio.daldefen.ottnavigator.MainController;

/**
 * The TV catalog of the library screen (its FromTv tab): a list of rows (Continue, Channels and
 * the archive rows Fresh, Evening, Expiring and More that ArchiveHomeProvider builds) beside the
 * cards of the current row. Each row type keeps a state that outlives the fragment.
 */
public final class LiveBrowser extends BaseFragment implements FragmentHost {

    public enum RowType {
        Continue, Channels, Fresh, Evening, Expiring, More1;

        /**
         * Title of a row of this type built for a bucket label: a More row is titled by its label;
         * the others keep their own titles (null).
         */
        public final String fromKey(String label) {
            return this == More1 ? label : null;
        }
    }

    public static final List<RowType> rowTypes = Collections.unmodifiableList(Arrays.asList(RowType.values()));

    /** Row states by type. Static, so a row's tag and position outlive this fragment. */
    public static final EnumMap<RowType, State> rowStates = new EnumMap<>(RowType.class);

    public static final class Companion {
        /**
         * Reads a row key as ArchiveHomeProvider writes it after "tv:": a type's name, or "More:"
         * followed by a bucket label. Null for anything else.
         */
        public static RowType fromKey(String key) {
            if (key == null) {
                return null;
            }
            if (key.startsWith("More:")) {
                return RowType.More1;
            }
            for (RowType type : rowTypes) {
                if (type.name().equals(key)) {
                    return type;
                }
            }
            return null;
        }

        /** The More rows need premium before their tiles open. */
        public static boolean isPremiumRowType(RowType type) {
            return type == RowType.More1;
        }

        /** The row the tab opens on, from the argument the library screen hands over. */
        public static RowType parseTarget(String arg) {
            return fromKey(arg);
        }
    }

    /** State of one row: its flags, the tag shown (null for all) and the position, -1 for none. */
    public static final class State {
        public final boolean selected;
        public final String activeTag;
        public final int index;
        public final boolean active;
        public final Object extra;

        public State(boolean selected, String activeTag, int index, boolean active, Object extra) {
            this.selected = selected;
            this.activeTag = activeTag;
            this.index = index;
            this.active = active;
            this.extra = extra;
        }

        /** Each set bit of defaults (1, 2, 4, 8, 16 in field order) keeps the state's own value. */
        public static State copy(State state, boolean selected, String activeTag, int index, boolean active, Object extra, int defaults) {
            return new State((defaults & 1) != 0 ? state.selected : selected,
                    (defaults & 2) != 0 ? state.activeTag : activeTag,
                    (defaults & 4) != 0 ? state.index : index,
                    (defaults & 8) != 0 ? state.active : active,
                    (defaults & 16) != 0 ? state.extra : extra);
        }
    }

    /** The stored state of a row type, or the empty one. */
    public static State rowFor(RowType type) {
        synchronized (rowStates) {
            State state = rowStates.get(type);
            return state != null ? state : new State(false, null, -1, false, null);
        }
    }

    /** One line of the row list: a row type, and for a More row the label that picks it. */
    public static final class Selection {
        public final RowType rowType;
        public final String tag;
        public final HomeEntry row;

        public Selection(RowType rowType, String tag, HomeEntry row) {
            this.rowType = rowType;
            this.tag = tag;
            this.row = row;
        }
    }

    /** A card of the current row, with the row it came from. */
    public static final class Item {
        public final HomeEntry row;
        public final Card card;

        public Item(HomeEntry row, Card card) {
            this.row = row;
            this.card = card;
        }
    }

    public RowType target;
    public String moreKey;
    public RowType currentRowType;
    /** The item the user moved onto last. */
    public VodItem header;
    public Boolean narrowLayout;
    public boolean shortLayout;
    public ViewGroup contentContainer;
    public KeyState keyState;
    /** Rows as last loaded; null until the first load has finished. */
    public List<HomeEntry> rows;
    public int loadToken;

    @Override
    public final int getLayoutId() {
        return appnovatica.stbp.R.layout.vod_catalog_screen;
    }

    @Override
    public final String getScreenName() {
        return "archive";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentContainer = (ViewGroup) view.findViewById(NPFog.d(2137093098));
        narrowLayout = null;
        keyState = null;
        view.addOnLayoutChangeListener(new LayoutChangeListener5(0, this));
        if (currentRowType == null) {
            currentRowType = target;
            if (moreKey != null) {
                updateRow(RowType.More1, State.copy(rowFor(RowType.More1), false, moreKey, -1, false, null, 25));
            }
        }
        refresh(null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        keyState = null;
        narrowLayout = null;
        loadToken++;
    }

    public final boolean isLoaded() {
        return rows != null;
    }

    public final boolean isActive() {
        return isResumed() && !isHidden();
    }

    /**
     * Loads the rows off the main thread and shows them when they arrive; a load overtaken by a
     * later one is dropped. A non-null focus makes that row the current one.
     */
    public final void refresh(RowType focus) {
        final int token = ++loadToken;
        TaskUtils.execute(new KtFunction0<Object>() {
            @Override
            public Object invoke() {
                final List<HomeEntry> loaded = ArchiveHomeProvider.INSTANCE.loadRows(
                        new ResultFilter(new int[0], Collections.emptyList(), Collections.emptyList()));
                TaskUtils.post(new KtFunction0<Object>() {
                    @Override
                    public Object invoke() {
                        if (token == loadToken && isAdded()) {
                            rows = loaded;
                            if (focus != null) {
                                currentRowType = focus;
                            }
                            KeyState state = keyState;
                            if (state != null) {
                                state.update(false);
                            }
                            updateControls();
                        }
                        return UnitObject.instance;
                    }
                });
                return UnitObject.instance;
            }
        });
    }

    /** Stores a row's state and shows the rows again. */
    public final void updateRow(RowType type, State state) {
        synchronized (rowStates) {
            rowStates.put(type, state);
        }
        KeyState current = keyState;
        if (current != null) {
            current.update(false);
        }
    }

    public final void selectRowType(RowType type, boolean focus) {
        currentRowType = type;
        KeyState state = keyState;
        if (state != null) {
            state.update(false);
        }
        if (focus) {
            focusContent();
        }
    }

    /** Shows the row that holds the tag with that tag active; null shows the current row whole. */
    public final void selectTag(String tag, boolean focus) {
        RowType type = currentRowType;
        for (Selection selection : selections()) {
            if (tag != null && tag.equals(selection.tag)) {
                type = selection.rowType;
                break;
            }
        }
        if (type == null) {
            return;
        }
        currentRowType = type;
        updateRow(type, State.copy(rowFor(type), false, tag, -1, false, null, 25));
        if (focus) {
            focusContent();
        }
    }

    /** The lines of the row list, in the order the rows were loaded. */
    public final List<Selection> selections() {
        List<Selection> result = new ArrayList<>();
        List<HomeEntry> loaded = rows;
        if (loaded == null) {
            return result;
        }
        for (HomeEntry row : loaded) {
            String key = row.more;
            if (key == null || !key.startsWith("tv:")) {
                continue;
            }
            String typeKey = key.substring(3);
            RowType type = Companion.fromKey(typeKey);
            if (type != null) {
                result.add(new Selection(type, type == RowType.More1 ? typeKey.substring(5) : null, row));
            }
        }
        return result;
    }

    /** The cards of the current row; for a More row, of the one its active tag names. */
    public final List<Item> currentItems() {
        List<Item> items = new ArrayList<>();
        RowType type = currentRowType;
        if (type == null) {
            return items;
        }
        String tag = rowFor(type).activeTag;
        for (Selection selection : selections()) {
            if (selection.rowType == type && (type != RowType.More1 || tag == null || tag.equals(selection.tag))) {
                for (Card card : selection.row.cards) {
                    items.add(new Item(selection.row, card));
                }
                break;
            }
        }
        return items;
    }

    public final void focusContent() {
        KeyState state = keyState;
        if (state == null) {
            return;
        }
        if (state.listController.items.isEmpty() || !state.listController.requestFocusOnSelection()) {
            state.listView.requestFocus();
        }
    }

    /**
     * Focus left both lists. A vertical key moved it out on purpose; any other loss brings it
     * back to the content.
     */
    public final void onFocusLeft() {
        KeyState state = keyState;
        if (state == null) {
            return;
        }
        if (!state.verticalKeyPressed) {
            focusContent();
        }
        state.verticalKeyPressed = false;
    }

    /** The action row shows outside the player only. */
    public final void updateControls() {
        KeyState state = keyState;
        if (state != null && state.actionRow != null) {
            state.actionRow.setVisibility(UriCryptoHelper.getWrappedContext(this) == null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onItemSelected(VodItem item) {
        header = item;
    }

    public static void openSearch(LiveBrowser owner) {
        androidx.fragment.app.FragmentActivity activity = owner.getHostActivity();
        if (activity == null) {
            return;
        }
        MainController controller = UiUtils.getMainComponent(activity);
        if (controller != null && controller.isAttached() && controller.rootView != null) {
            MainController.startSearch(controller, null, 3);
            return;
        }
        new SearchLauncher(activity, null, null, null, 30);
    }

    public static void showItemMenu(LiveBrowser owner, Item item) {
        ArchiveHomeProvider.INSTANCE.prefetch(owner, item.row, item.card);
    }

    /** The views of one inflated catalog layout: the row list and the cards of the current row. */
    public final class KeyState {
        public final LiveBrowser owner = LiveBrowser.this;
        public final View host;
        public final boolean tablet;
        public final boolean compact;
        public final View actionRow;
        public final View settingsContainer;
        /** The row list. */
        public final RecyclerView primaryView;
        /** The cards. */
        public final RecyclerView secondaryView;
        public final RecyclerView listView;
        public DpadListController<Selection> rowList;
        public DpadListController<Item> listController;
        public boolean verticalKeyPressed;
        /** Set when the row list's selection moved; the switch it asks for runs once. */
        public boolean pendingSwitch;
        /** True while lists are filled, so their own selection changes switch nothing. */
        public boolean locked;

        public KeyState(View content, boolean narrow, boolean shortHeight) {
            this.host = content;
            this.tablet = !narrow;
            this.compact = shortHeight;
            this.actionRow = content.findViewById(NPFog.d(2137093076));
            this.settingsContainer = content.findViewById(NPFog.d(2137093074));
            this.primaryView = (RecyclerView) content.findViewById(NPFog.d(2137093080));
            this.secondaryView = (RecyclerView) content.findViewById(NPFog.d(2137093077));
            this.listView = primaryView;
        }

        public final void bind() {
            final KeyState layout = this;
            rowList = new DpadListController<>(primaryView, new LineBinder(), null, new LiveBrowserKeyListener(this, owner),
                    null, null, new Function1<Selection, UnitObject>() {
                        @Override
                        public UnitObject invoke(final Selection selection) {
                            if (!locked) {
                                pendingSwitch = true;
                                host.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new SwitchFunction2(layout, 1, owner).invoke(selection);
                                    }
                                });
                            }
                            return UnitObject.instance;
                        }
                    }, 0, null, 0, 0, null, 7604);
            listController = new DpadListController<>(secondaryView, new LineBinder(), null, new KeyEventHandler2(0, this),
                    null, null, null, 0, null, 0, 0, null, 7668);
            View.OnFocusChangeListener focusLeft = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        view.post(new DelayedTaskRunnable(0, owner));
                    }
                }
            };
            primaryView.setOnFocusChangeListener(focusLeft);
            secondaryView.setOnFocusChangeListener(focusLeft);
        }

        /** Fills both lists from the loaded rows and moves the row list onto the current row. */
        public final void update(boolean animate) {
            locked = true;
            try {
                List<Selection> selections = selections();
                rowList.submitList(selections, animate);
                RowType type = currentRowType;
                if (type == null && !selections.isEmpty()) {
                    type = selections.get(0).rowType;
                    currentRowType = type;
                }
                String tag = type != null ? rowFor(type).activeTag : null;
                for (Selection selection : selections) {
                    if (selection.rowType == type && (tag == null || tag.equals(selection.tag) || selection.tag == null)) {
                        rowList.selectItem(selection, null);
                        break;
                    }
                }
                listController.submitList(currentItems(), animate);
            } finally {
                locked = false;
            }
        }

        public final void refresh(boolean animate) {
            update(animate);
        }

        public final int selectedIndex() {
            return listController.selectedIndex;
        }

        public final boolean focusActionRow() {
            return actionRow != null && actionRow.getVisibility() == View.VISIBLE && actionRow.requestFocus();
        }

        public final boolean focusSettings() {
            return settingsContainer != null && settingsContainer.requestFocus();
        }
    }

    /** One text line per row or card; a card opens on click. */
    public final class LineBinder implements ItemBinder<RecyclerView.ViewHolder, Object> {
        @Override
        public int getLayoutRes() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void bind(RecyclerView.ViewHolder holder, Object value) {
            TextView text = (TextView) holder.itemView.findViewById(android.R.id.text1);
            holder.itemView.setFocusable(true);
            if (value instanceof Selection) {
                text.setText(((Selection) value).row.title);
                holder.itemView.setOnClickListener(null);
            } else {
                final Item item = (Item) value;
                text.setText(item.card.title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArchiveHomeProvider.INSTANCE.load(LiveBrowser.this, item.row, item.card);
                    }
                });
            }
        }
    }
}
