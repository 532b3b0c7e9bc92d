/*
 * Builds the launcher's buttons and keeps them in step with each item's visibility rule.
 * Helpers.loadItems gathers the default items plus one ExternalItem per stored system-app id and
 * keeps those whose isEnabled returns true. rebuild then applies the saved order and enabled
 * flags, puts enabled items in the grid and the rest in the linear container, and stores each view
 * with its item in items. updateVisibility later walks those stored pairs, detaching hidden
 * buttons and reinserting shown ones so they keep list order. LauncherItem and its subclasses
 * carry the per-button functions, with constructor flags choosing defaults.
 */
package studio.daldefen.ottnavigator.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import actions.Factory;
import actions.Provider;

import common.AppValue;
import common.SlotCheck;
import common.SlotFilter;
import common.ValueProvider;
import common.ViewPredicate;

import handlers.AppSupplier;
import handlers.SlotPredicate;

import registry.SourceLookup;
import registry.Sources;

import O.K_2;

import util.Condition;
import util.Screens;
import util.SystemApps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import catalog.Source;

import unnamed.IconRes;
import unnamed.IterableUtils;
import unnamed.SynchronizedLazyImpl;
import unnamed.KotlinPair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import k5.y_2;
import k5.z_2;

import kinds.SourceKind;

import launcher.AppAction;
import launcher.ClickListener;
import launcher.ItemAction;
import launcher.KeyListener;
import launcher.LongClickListener;
import launcher.SlotCallback;
import launcher.SlotCommand;
import launcher.SlotHandler;

import slots.Slot;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import unnamed.ActivityNavigator;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

import settings.Options;
import unnamed.Prefs;
import unnamed.UiUtils;

import text.Strings;

public final class LauncherButtons {
    /**
     * Shared Helpers instance; Helpers declares no fields, so it carries no state of its own.
     */
    public static final Helpers helpers;
    // default launcher items, created on first use
    public static final SynchronizedLazyImpl defaultItems;

    public final Activity activity;
    public final ActivityNavigator navigator;
    /**
     * Holds the buttons of enabled items; its column count is reset from the LAUNCHER_COLUMNS
     * preference on every rebuild.
     */
    public final GridLayout grid;
    /**
     * Holds the buttons of items that end up not enabled, which only happens while the split
     * option is on and single mode is off.
     */
    public final LinearLayout container;
    /**
     * Each button view paired with its item, in display order; replaced as a whole by rebuild and
     * read by updateVisibility.
     */
    public List<? extends KotlinPair<LauncherView, ? extends LauncherItem>> items;

    static {
        c5.c_2.a(84821309128704L);
        helpers = new Helpers();
        Factory factory = new Factory(18);
        defaultItems = new SynchronizedLazyImpl<>(factory);
    }

    public LauncherButtons(FragmentActivity activity, ActivityNavigator navigator, GridLayout grid, LinearLayout container) {
        this.activity = activity;
        this.navigator = navigator;
        this.grid = grid;
        this.container = container;
        this.items = k5.s_2.b;
    }

    /**
     * Recreates every button from scratch and can be called again, because both parents are
     * emptied before any view is built.
     */
    public final void rebuild() {
        int count = Prefs.LAUNCHER_COLUMNS.getInt();
        // Single mode needs a compact window and exactly one column: LAUNCHER_COLUMNS = 1 on a
        // compact window gives true, while the same value on a larger window gives false. In
        // single mode every item is enabled and uses its own layout.
        boolean single = UiUtils.isCompactWindow(this.activity) && count == 1;

        // Clearing must come first because each LauncherView adds itself to its parent in its
        // constructor; without it the old buttons would stay next to the new ones.
        this.grid.removeAllViews();
        this.grid.setColumnCount(count);
        this.container.removeAllViews();

        // A mutable copy of the loaded items; the ordering step below is applied to this list, and
        // the later loops follow the order it ends up in.
        List<LauncherItem> all = new ArrayList<>(Helpers.loadItems());
        List<KotlinPair<String, Integer>> indexPairs = new ArrayList<>(IterableUtils.sizeOrDefault(all, 10));
        int index = 0;
        for (LauncherItem item : all) {
            indexPairs.add(new KotlinPair<>(item.key, index));
            index++;
        }
        // Maps each key to its loaded position, e.g. the third loaded item maps to 2;
        // OrderComparator falls back on it for items with no saved position.
        Map<String, Integer> defaultIndex = z_2.j(indexPairs);
        int capacity = y_2.a(k5.l_2.h(all));
        Map<String, Boolean> enabledDef = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (LauncherItem item : all) {
            enabledDef.put(item.key, item.defaultVisible);
        }
        LinkedHashMap<String, Integer> stateOrder = new LinkedHashMap<>();
        LinkedHashMap<String, Boolean> stateEnabled = new LinkedHashMap<>();
        // Saved order and enabled flags are read only when the application allows customizing;
        // otherwise both maps stay empty, so items keep their loaded order and defaultVisible
        // decides placement.
        if (BaseApplication.instance.canCustomize()) {
            String raw = StringUtils.emptyToNull(Prefs.LAUNCHER_STATE.getString());
            if (raw != null) {
                // Every stored entry is handed to StateParser.parse, which reads three fields from
                // it, so an entry with fewer fields throws out of rebuild.
                List<String> lines = E5.n_2.c0(raw, new String[]{c5.a_2.a(84095459655680L, c5.c_2.c)}, 0, 6);
                for (String line : lines) {
                    ItemState state = ItemState.StateParser.parse(line);
                    Integer order = state.order;
                    // Null fields are left out of the maps so the lookups below fall back to the
                    // defaults for that key.
                    if (order != null) {
                        stateOrder.put(state.name, order);
                    }
                    Boolean enabled = state.enabled;
                    if (enabled != null) {
                        stateEnabled.put(state.name, enabled);
                    }
                }
            }
        }

        // The comparator is applied only when at least one saved position exists and there are two
        // or more items; otherwise the loaded order stands.
        if (!stateOrder.isEmpty() && all.size() > 1) {
            k5.o_2.k(all, new OrderComparator<>(stateOrder, defaultIndex));
        }

        List<KotlinPair<LauncherView, ? extends LauncherItem>> views
                = new ArrayList<>(IterableUtils.sizeOrDefault(all, 10));
        for (LauncherItem item : all) {
            // The split option is read again for each item, with true as its default.
            boolean isEnabled = Options.LAUNCHER_SPLIT.getBoolean(true);
            // Precedence: single mode or split off forces enabled; otherwise the saved flag for
            // the key wins, then the default taken from enabledDef. Example: split on, no saved
            // entry and defaultVisible false give false, so the button goes to container.
            boolean enabled = (single || !isEnabled)
                    ? true
                    : stateEnabled.get(item.key) != null
                    ? E0.a_2.b(stateEnabled.get(item.key), true)
                    : enabledDef.get(item.key) != null
                    ? enabledDef.get(item.key)
                    : item.defaultVisible;
            ViewGroup viewGroup = enabled ? grid : container;
            // Four layouts: one for single mode, two for enabled items chosen by window size, and
            // one for buttons placed in container.
            int port = single ? 2131624202 : enabled ? (!UiUtils.isCompactWindow(this.activity) ? 2131624203 : 2131624200) : 2131624201;
            LauncherView view = new LauncherView(this.activity, viewGroup, port);
            // The title and icon providers run only here, so a change in what they return shows up
            // only after another rebuild.
            view.getTitle().setText(item.titleProvider.invoke());
            Object theIcon = item.iconProvider.invoke();
            // The icon provider may return a resource id or an IconRes. Any other value leaves the
            // icon unset.
            if (theIcon instanceof Integer) {
                view.getIcon().setResource(((Integer) theIcon).intValue());
            } else if (theIcon instanceof IconRes) {
                view.getIcon().setImage(((IconRes) theIcon).value);
            }
            // Listeners are attached to the holder view found inside the inflated layout, not to
            // the LauncherView frame itself.
            view.getHolder().setOnClickListener(new ClickListener(this, view, item, 0));
            view.getHolder().setOnLongClickListener(new LongClickListener(this, 0, item));
            // A new holder is made for each item, so every key listener keeps its own value, all
            // starting from the same fixed string.
            final w5.o_2 keyRef = new w5.o_2<>();
            keyRef.b = c5.a_2.a(84104049590272L, c5.c_2.c);
            view.getHolder().setOnKeyListener(new KeyListener(item, this, keyRef));
            views.add(new KotlinPair<>(view, item));
        }

        // The previous pairs are dropped here; their views were already removed from both parents
        // at the start of rebuild.
        this.items = views;
    }

    /**
     * Applies each item's visibilityCheck to its view without rebuilding, detaching buttons that
     * become hidden and reattaching ones that become shown.
     */
    public final void updateVisibility() {
        // Per parent, how many visible buttons have been passed so far in items order; that count
        // is the index at which a reshown button is inserted.
        Map<ViewGroup, Integer> counts = new LinkedHashMap<>();
        for (KotlinPair<LauncherView, ? extends LauncherItem> pair : this.items) {
            LauncherView view = pair.first;
            LauncherItem item = pair.second;
            ViewGroup container = view.getContainer$tv_release();
            // orig is the view's current state as judged from its parent's children; when it
            // differs from next, a true value leads to removing the view below.
            boolean orig = D5.o_2.B(D5.o_2.C(new K_2(container), new ViewPredicate(23)), view);
            // next is the state the item asks for now, from its visibilityCheck.
            boolean next = item.visibilityCheck.invoke(view).booleanValue();
            if (orig != next) {
                if (orig) {
                    // A hidden button is set GONE and also detached from its parent.
                    view.setVisibility(8);
                    view.getContainer$tv_release().removeView(view);
                }
                if (next) {
                    view.setVisibility(0);
                    Integer count = counts.get(view.getContainer$tv_release());
                    if (count == null) {
                        count = 0;
                    }
                    // Example: A, B and C sit in the grid and B is hidden; when B returns, A has
                    // raised the count to 1 while the grid has two children, so B is inserted at
                    // index 1 between A and C. When the count reaches the child count the view is
                    // appended instead.
                    if (count.intValue() >= view.getContainer$tv_release().getChildCount()) {
                        view.getContainer$tv_release().addView(view);
                    } else {
                        ViewGroup vg = view.getContainer$tv_release();
                        Integer count1 = counts.get(view.getContainer$tv_release());
                        if (count1 == null) {
                            count1 = 0;
                        }
                        vg.addView(view, count1.intValue());
                    }
                    ViewGroup vg = view.getContainer$tv_release();
                    Integer count1 = counts.get(view.getContainer$tv_release());
                    if (count1 == null) {
                        count1 = 0;
                    }
                    // The newly shown view is counted too, so the next reshown view lands after
                    // it.
                    counts.put(vg, count1.intValue() + 1);
                }
            } else if (next) {
                ViewGroup vg = view.getContainer$tv_release();
                Integer count1 = counts.get(view.getContainer$tv_release());
                if (count1 == null) {
                    count1 = 0;
                }
                counts.put(vg, count1.intValue() + 1);
            }
        }
    }

    /**
     * One launcher button's behaviour: key identifies it in the saved state and the index maps,
     * and the function fields are called by rebuild and updateVisibility or handed to the
     * listeners.
     */
    public static class LauncherItem {
        public final String key;
        public final Function0<Boolean> isEnabled;
        public final Function0<String> titleProvider;
        public final Function0<Object> iconProvider;
        public final Function2<Activity, ActivityNavigator, kotlin.Unit> onClick;
        public final Function2<Activity, ActivityNavigator, kotlin.Unit> onLongClick;
        public final Function1<LauncherView, Boolean> visibilityCheck;
        public final boolean defaultVisible;

        // bits in flags select the defaults for the arguments passed as null
        public LauncherItem(String key, Function0 isEnabled,
                            Function0 titleProvider,
                            Function0 iconProvider,
                            Function2 onClick,
                            Function2 onLongClick,
                            Function1 visibilityCheck,
                            int flags) {
            // Bit 2 replaces isEnabled, 4 the title provider, 8 the icon provider and 0x40 the
            // visibility check with defaults; 0x20 drops onLongClick and 0x80 sets defaultVisible.
            // onClick has no default, so every caller must supply it.
            if ((flags & 2) != 0) {
                isEnabled = new Condition(23);
            }
            if ((flags & 4) != 0) {
                titleProvider = new Provider(19);
            }
            if ((flags & 8) != 0) {
                iconProvider = new ValueProvider(24);
            }
            if ((flags & 0x40) != 0) {
                visibilityCheck = new ViewPredicate(28);
            }
            if ((flags & 0x20) != 0) {
                onLongClick = null;
            }
            this.key = key;
            this.isEnabled = isEnabled;
            this.titleProvider = titleProvider;
            this.iconProvider = iconProvider;
            this.onClick = onClick;
            this.onLongClick = onLongClick;
            this.visibilityCheck = visibilityCheck;
            this.defaultVisible = (flags & 0x80) != 0;
        }

        public LauncherItem() {
            throw null;
        }
    }
    @SuppressLint({"ViewConstructor"})
    public static final class LauncherView extends FrameLayout {
        public final ViewGroup container;
        public final ChannelIconView icon;
        public final View holder;
        public final TextView title;
        public final ImageView image;

        // Inflates the given layout into this frame and adds the frame to container at once, so
        // callers must not add it again; a view that already has a parent cannot be added to
        // another.
        public LauncherView(Context context, ViewGroup container, int layout) {
            super(context);
            this.container = container;
            inflate(context, layout, this);
            container.addView(this);
            // Clipping is turned off so child content can draw past this frame's bounds.
            this.setClipToPadding(false);
            this.setClipChildren(false);
            // Each layout passed in is expected to contain these ids with matching view types, or
            // the casts below throw.
            View view = this.findViewById(2131430228);
            this.holder = view;
            view = this.findViewById(2131430230);
            this.image = (ImageView) view;
            view = this.findViewById(2131430229);
            this.icon = (ChannelIconView) view;
            view = this.findViewById(2131430249);
            this.title = (TextView) view;
            Screens.decorate(this.holder);
        }

        public final ViewGroup getContainer$tv_release() {
            return this.container;
        }

        public final View getHolder() {
            return this.holder;
        }

        public final ChannelIconView getIcon() {
            return this.icon;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final TextView getTitle() {
            return this.title;
        }
    }

    /**
     * Parsed form of one saved entry; enabled and order stay null when the entry does not supply
     * them.
     */
    public static final class ItemState {
        public final String name;
        public Boolean enabled;
        public Integer order;

        public ItemState(String name, Boolean enabled, Integer order) {
            this.name = name;
            this.enabled = enabled;
            this.order = order;
        }

        public static final class StateParser {
            /**
             * Reads three fields: name, enabled flag and order. The flag maps one fixed token to
             * TRUE, another to FALSE and anything else to null; fewer than three fields makes get
             * throw.
             */
            public static ItemState parse(String line) {
                String[] keys = c5.c_2.c;
                List<String> parts = E5.n_2.c0(line, new String[]{c5.a_2.a(87698937217024L, keys)}, 0, 6);
                String name = parts.get(0);
                String enabledPart = parts.get(1);
                String orderPart = parts.get(2);
                Boolean enabled = E0.a_2.b(enabledPart, c5.a_2.a(87707527151616L, keys))
                        ? Boolean.TRUE
                        : E0.a_2.b(enabledPart, c5.a_2.a(87716117086208L, keys))
                        ? Boolean.FALSE
                        : null;
                Integer order = E5.i_2.x(10, orderPart);
                return new ItemState(name, enabled, order);
            }
        }
    }

    public static final class AddItem extends LauncherItem {
        public AddItem() {
            // Flags 34 = 0x20 | 2: default isEnabled, no long click and defaultVisible false,
            // while its own title, icon and visibility check are kept.
            super(c5.a_2.a(87724707020800L, c5.c_2.c), null, new Factory(25), new Provider(21), new ItemAction(2), null, new ViewPredicate(29), 34);
        }
    }

    public static final class ChannelItem extends LauncherItem {
        public ChannelItem(Slot slot, String key) {
            // Flags 142 = 0x80 | 8 | 4 | 2: default isEnabled, title and icon, visible by default,
            // keeping the slot-bound click, long click and visibility check.
            super(key, null, null, null, new SlotHandler(slot, 0), new SlotCallback(slot, 0), new SlotCheck(slot, 7), 142);
        }
    }

    public static final class ExternalItem extends LauncherItem {
        public ExternalItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class FavoriteItem extends LauncherItem {
        public FavoriteItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class GroupItem extends LauncherItem {
        public GroupItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class HistoryItem extends LauncherItem {
        public HistoryItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class MenuItem extends LauncherItem {
        public MenuItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class PlaylistItem extends LauncherItem {
        public PlaylistItem(Slot slot, String key) {
            // Same flags as ChannelItem; only the slot-bound click, long-click and visibility
            // functions differ.
            super(key, null, null, null, new SlotCommand(slot, 0), new SlotHandler(slot, 1), new SlotFilter(slot, 7), 142);
        }
    }

    public static final class ProviderItem extends LauncherItem {
        public ProviderItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class RecentItem extends LauncherItem {
        public RecentItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class SearchItem extends LauncherItem {
        public SearchItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class SettingsItem extends LauncherItem {
        public SettingsItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class ShortcutItem extends LauncherItem {
        public ShortcutItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class SourceItem extends LauncherItem {
        public SourceItem(Slot slot, String key) {
            // Same flags as ChannelItem, with yet another set of slot-bound functions.
            super(key, null, null, null, new SlotCallback(slot, 1), new SlotCommand(slot, 1), new SlotPredicate(slot, 6), 142);
        }
    }

    public static final class SystemItem extends LauncherItem {
        public SystemItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class UpdateItem extends LauncherItem {
        public UpdateItem(String key, Function0 isEnabled, Function0 titleProvider, Function0 iconProvider, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, int flags) {
            super(key, isEnabled, titleProvider, iconProvider, onClick, onLongClick, visibilityCheck, flags);
        }
    }

    public static final class Helpers {

        /**
         * Turns a key into a Source: keys that pass the first check are matched only against Fold
         * sources, by name against a value derived from the key, and give null when none match;
         * any other key goes to SourceLookup.find. A null key gives null.
         */
        public static final Source findSource(Helpers owner, String src) {
            if (src != null) {
                String[] keys = c5.c_2.c;
                if (E5.j_2.F(src, c5.a_2.a(87333864996864L, keys), false)) {
                    for (Object item : SourceLookup.list(Sources.instance, false, false, false, 7)) {
                        Source source = (Source) item;
                        if (source.kind == SourceKind.Fold && E0.a_2.b(source.name, E5.n_2.j0(src, c5.a_2.a(87346749898752L, keys)))) {
                            return source;
                        }
                    }

                    return null;
                }
                return SourceLookup.find(Sources.instance, src, null, 2);
            }
            return null;
        }

        /**
         * Toggles key among the slots: if a slot already holds it, the first such slot is cleared;
         * otherwise the key goes into the first empty slot, or, when every slot is taken, into the
         * slot picked by the fallback call. Example: slots [a, null, c] with key b fill the second
         * slot, while key a clears the first.
         */
        public static void setDefaultSource(Activity activity, String key, List slots) {
            List<String> ks = new ArrayList<>();
            for (Object item : slots) {
                String slotKey = ((Slot) item).getKey();
                if (slotKey != null) {
                    ks.add(slotKey);
                }
            }

            if (ks.contains(key)) {
                for (Object item : slots) {
                    if (E0.a_2.b(((Slot) item).getKey(), key)) {
                        ((Slot) item).setKey(null);
                        break;
                    }
                }
            } else {
                Object free = null;
                for (Object item : slots) {
                    Slot candidate = (Slot) item;
                    if (candidate.getKey() == null) {
                        free = item;
                        break;
                    }
                }

                Slot slot = (Slot) free;
                if (slot != null) {
                    slot.setKey(key);
                } else {
                    slot = (Slot) k5.q.C((Collection) slots, z5.c_2.b);
                    slot.setKey(key);
                }
            }

            // Only a MainActivity has a navigator to refresh; for other activities the slot change
            // is made without a refresh.
            MainActivity mainActivity = (MainActivity) (activity instanceof MainActivity ? activity : null);
            if (mainActivity != null) {
                ActivityNavigator navigator = mainActivity.getNavigator();
                if (navigator != null) {
                    navigator.refresh();
                }
            }
        }

        /**
         * Builds the candidate items for rebuild: the lazily created defaults first, then app
         * items, and returns a new list on each call so rebuild may change it freely.
         */
        public static ArrayList loadItems() {
            Collection list = (Collection) defaultItems.getValue();
            ArrayList<LauncherItem> result = new ArrayList<>(list);
            String rawId = Prefs.LAUNCHER_APPS.getString();
            if (rawId != null) {
                List<String> keys = E5.n_2.c0(rawId, new String[]{c5.a_2.a(87325275062272L, c5.c_2.c)}, 0, 6);
                // An empty key list is treated like an absent preference, leaving only the
                // defaults.
                if (keys.isEmpty()) {
                    keys = null;
                }
                if (keys != null) {
                    for (String item : keys) {
                        SystemApps.Entry app = null;
                        // Stored ids with no matching entry in SystemApps.all are skipped without
                        // error.
                        for (Object candidate : (List) SystemApps.all.getValue()) {
                            if (E5.j_2.A(((SystemApps.Entry) candidate).id, item)) {
                                app = (SystemApps.Entry) candidate;
                                break;
                            }
                        }
                        if (app != null) {
                            // Flags 98 = 0x40 | 0x20 | 2: default isEnabled and visibility check,
                            // no long click and hidden by default; the key is the app id with the
                            // sys_ prefix added in front.
                            ExternalItem plugin = new ExternalItem(
                                    "sys_" + app.id,
                                    null,
                                    new AppValue(app, 11),
                                    new AppSupplier(app, 12),
                                    new AppAction(app, 0),
                                    null,
                                    null,
                                    98
                            );
                            result.add(plugin);
                        }
                    }
                }
            }

            List<LauncherItem> results = new ArrayList<>();
            for (LauncherItem item : result) {
                // isEnabled is checked only here, so an item that is disabled at this point gets
                // no button until the next rebuild.
                if (item.isEnabled.invoke()) {
                    results.add(item);
                }
            }

            return new ArrayList<>(results);
        }
    }
}
