/*
 * Builds a launcher menu of tiles, each pairing a MenuItem2 with the MenuItemView made for it,
 * split between a grid container and a bottom strip. rebuild() takes the visible items from
 * MenuHelper.buildItems, reorders them from the saved order setting, picks a container and layout
 * for each, wires its click, long-click and key handlers, and stores the pairs in items.
 * updateVisibility and updateProfilesItem then add or remove those views in place as each item's
 * visibilityCheck changes, and the focus helpers move focus to the first tile that is shown.
 * MenuHelper also handles pin slots and category lookups, MenuItem2 fills unset callbacks from a
 * bitmask, and ChannelKey parses one saved override entry. Until rebuild runs, items is an empty
 * list, so the update and focus methods do nothing.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class LauncherMenuController {

    /**
     * Read for tvMode in rebuild and passed into the items' click callbacks through their
     * Function2 signature.
     */
    public final MainController mainState;
    /**
     * Context for every MenuItemView that rebuild inflates.
     */
    public final FragmentActivity host;
    /**
     * Items whose placement flag is true go here, and focusFirstVisible looks here first.
     */
    public final GridLayout gridContainer;
    /**
     * Items whose placement flag is false go here.
     */
    public final LinearLayout bottomContainer;
    /**
     * Read only by rebuild, so a change takes effect on the next rebuild. When true, the grid
     * becomes a single row (unless columns is 1 outside TV mode) and the modern layout is off, so
     * every item goes to the grid unless columns is 0 outside TV mode.
     */
    public boolean compactLayout;
    /**
     * View and item pairs in display order, one for every item rebuild received, whether or not
     * its view is currently shown. Each method below walks this list, and rebuild replaces it as a
     * whole.
     */
    public List<? extends KotlinPair<MenuItemView, ? extends MenuItem2>> items;

    static {
        StringDecoderC.decode(1);
    }

    public static final MenuHelper helper = new MenuHelper();
    /**
     * The default item list is computed once on first getValue; buildItems copies it into a new
     * ArrayList before adding to it, so the cached list is never extended.
     */
    public static final SynchronizedLazyImpl itemsLazy = new SynchronizedLazyImpl(new LazyValueSupplier2(8));

    /** A category's menu (LambdaTask2 kind 0): ChannelMenus.showCategoryMenu, with callback as its rearrange step. */
    public static void addCategoryMenu(Category category, Activity activity, Action action, Function1 callback) {
        // A null callback is passed on as null rather than wrapped in a method reference.
        ChannelMenus.showCategoryMenu(category, activity, action, callback == null ? null : callback::invoke);
    }

    public LauncherMenuController(FragmentActivity host, MainController mainState, GridLayout gridContainer, LinearLayout bottomContainer) {
        this.host = host;
        this.mainState = mainState;
        this.gridContainer = gridContainer;
        this.bottomContainer = bottomContainer;
        // Starting with an empty list lets focusFirstVisible, updateVisibility and the other
        // walkers run safely before the first rebuild.
        this.items = EmptyItemList.INSTANCE;
    }

    /**
     * Uses two passes: first the first VISIBLE view whose container is the grid, then the first
     * VISIBLE view in any container. Focus goes to the view's holder, which carries the listeners.
     * For example, if every grid tile is GONE and one bottom tile is visible, that bottom tile
     * gets focus; if nothing is visible, focus is left alone.
     */
    public final void focusFirstVisible() {
        List<MenuItemView> views = new ArrayList<MenuItemView>(CollectionSizes.sizeOrDefault(items, 10));
        for (KotlinPair<MenuItemView, ? extends MenuItem2> pair : items) {
            views.add(pair.first);
        }
        MenuItemView view;
        Iterator iterator = views.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                view = null;
                break;
            } else {
                view = (MenuItemView) iterator.next();
                // Container is compared by identity, so only tiles placed in gridContainer match
                // this first pass.
                if (view.getVisibility() == View.VISIBLE && view.getContainer$tv() == gridContainer)
                    break;
            }
        }
        MenuItemView item = view;
        if (item == null) {
            Iterator iterator2 = views.iterator();
            while (true) {
                if (!iterator2.hasNext()) {
                    view = null;
                    break;
                } else {
                    view = (MenuItemView) iterator2.next();
                    if (view.getVisibility() == View.VISIBLE)
                        break;
                }
            }
            item = view;
            if (item == null)
                return;
            else
                item.getHolder().requestFocus();
        } else {
            item.getHolder().requestFocus();
        }
    }

    /**
     * Matches the first pair whose item's class is type or a subclass of it and whose view is
     * VISIBLE, then asks that MenuItemView itself, not its holder, to take focus. Returns false
     * when nothing matches or when requestFocus refuses, for example
     * focusFirstOfType(SearchItem.class) while the search tile is GONE.
     */
    public final <T extends MenuItem2> boolean focusFirstOfType(Class<T> type) {
        Iterable collection = (Iterable) items;
        KotlinPair pair;
        Iterator iterator = collection.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                pair = null;
                break;
            } else {
                pair = (KotlinPair) iterator.next();
                KotlinPair it = pair;
                // isAssignableFrom on the runtime class, so a subclass of type also matches.
                pair = (type.isAssignableFrom(((MenuItem2) it.second).getClass()) &&
                        ((View) it.first).getVisibility() == View.VISIBLE) ?
                        pair : null;
                if (pair != null)
                    break;
            }
        }
        KotlinPair item = pair;
        return (item == null || ((MenuItemView) item.first) == null
                || item == null || !((MenuItemView) item.first).requestFocus()) ?
                false : true;
    }

    /**
     * The launcherColumns setting drives layout: 1 forces a one-column row layout in the grid, 0
     * forces every item into the bottom strip with the bottom-row layout, and TV mode cancels both
     * forces. Any other value leaves placement to the modern-layout rules below.
     */
    public final void rebuild() {
        int columns = SettingsDefaults2.launcherColumns.getInt();
        boolean forceVertical = columns == 1;
        boolean forceHorizontal = columns == 0;
        if (mainState.tvMode) {
            forceVertical = false;
            forceHorizontal = false;
        }
        // Clears the previous build's tiles; the old views are dropped when items is replaced at
        // the end.
        gridContainer.removeAllViews();
        // Grid shape: compact without a forced column gives one row of any length, a positive
        // column count gives that many columns, and 0 or a negative count also gives one row.
        if (compactLayout && !forceVertical) {
            gridContainer.setColumnCount(GridLayout.UNDEFINED);
            gridContainer.setRowCount(1);
        } else {
            if (columns > 0) {
                gridContainer.setRowCount(GridLayout.UNDEFINED);
                gridContainer.setColumnCount(columns);
            } else {
                gridContainer.setColumnCount(GridLayout.UNDEFINED);
                gridContainer.setRowCount(1);
            }
        }
        bottomContainer.removeAllViews();
        // buildItems has already dropped items whose isVisible returned false, so every item here
        // gets a view.
        List<MenuItem2> itemList = new ArrayList<>(MenuHelper.buildItems());
        // Records each item's key with its position in the built order; the order comparator
        // receives this as indexMap next to the saved positions.
        List<KotlinPair<String, Integer>> indexPairs = new ArrayList<KotlinPair<String, Integer>>(CollectionSizes.sizeOrDefault(itemList, 10));
        int position = 0;
        for (MenuItem2 menuItem : itemList) {
            int nextPosition = position + 1;
            // The negative check guards against int overflow of the running position, as Kotlin's
            // indexed loops do.
            if (position < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            indexPairs.add(new KotlinPair<>(menuItem.key, position));
            position = nextPosition;
        }
        Map indexMap = MapUtils.toMap(indexPairs);
        int capacity = CollectionUtils.mapCapacity(CollectionSizes.sizeOrDefault(itemList, 10));
        // Key to the item's own hidden flag, with a capacity of at least 16; if two items share a
        // key, the later item's flag wins through put.
        Map<String, Boolean> hiddenMap = new LinkedHashMap<String, Boolean>(capacity < 16 ? 16 : capacity);
        for (MenuItem2 menuItem : itemList) {
            hiddenMap.put(menuItem.key, menuItem.hidden);
        }
        LinkedHashMap<String, Integer> order = new LinkedHashMap<String, Integer>();
        Map<String, Boolean> visibility = new LinkedHashMap<String, Boolean>();
        // Saved order and placement are read only when isSupported() is true; otherwise both maps
        // stay empty, so the built order and each item's hidden flag decide.
        if (BaseApplication.instance.isSupported()) {
            // saved per-item position and placement overrides
            String orderDef = AppUtils.trimToNull(SettingsDefaults2.launcherOrder.getString());
            if (orderDef != null) {
                // Splits on the same separator that buildItems uses for the extra-app list, and
                // each entry is parsed into a ChannelKey. An entry with a null order or enabled
                // field leaves that map untouched for its id, and a later entry for the same id
                // overwrites an earlier one.
                Iterator iterator = StringUtils.split(orderDef, new String[]{OffsetTextReader.readText(2)}, 0, 6).iterator();
                while (iterator.hasNext()) {
                    ChannelKey channelKey = ChannelKey.KeyParser.parse((String) iterator.next());
                    if (channelKey.order != null)
                        order.put(channelKey.channelId, channelKey.order);
                    if (channelKey.enabled != null)
                        visibility.put(channelKey.channelId, channelKey.enabled);
                }
            }
        }
        // Sorting is skipped when there are no saved positions or fewer than two items.
        if (!order.isEmpty() && itemList.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(itemList, new ItemOrderComparator<Object>(order, indexMap));
        }
        List<KotlinPair<MenuItemView, MenuItem2>> newItems = new ArrayList<KotlinPair<MenuItemView, MenuItem2>>(CollectionSizes.sizeOrDefault(itemList, 10));
        Iterator<MenuItem2> iterator2 = itemList.iterator();
        while (iterator2.hasNext()) {
            MenuItem2 menuItem = iterator2.next();
            // The placement flag (true for the grid, false for the bottom strip) is chosen in this
            // order: forced one column, forced bottom, modern layout off (grid), the saved enabled
            // flag, and then the item's hidden flag. For example, with modern layout on and no
            // saved entry, an item built with bit 128 in its mask has hidden true and lands in the
            // grid.
            boolean useModernLayout = Prefs.modernLayout.get(true) && !compactLayout;
            boolean boolValue;
            if (forceVertical) {
                boolValue = true;
            } else if (forceHorizontal) {
                boolValue = false;
            } else if (!useModernLayout) {
                boolValue = true;
            } else if (visibility.get(menuItem.key) != null) {
                // A saved TRUE places the item in the grid and a saved FALSE places it in the
                // bottom strip.
                boolValue = Objects2.areEqual(visibility.get(menuItem.key), Boolean.TRUE);
            } else {
                Boolean hiddenCustomValue = hiddenMap.get(menuItem.key);
                boolValue = hiddenCustomValue != null ? hiddenCustomValue : menuItem.hidden;
            }
            ViewGroup container = boolValue ? gridContainer : bottomContainer;
            // Forced one column uses the row layout and forced bottom uses the bottom-row layout;
            // otherwise a grid tile uses the vertical layout in TV mode or the normal one
            // elsewhere, and a bottom tile uses the bottom layout.
            int menuLayoutId = forceVertical ? R.layout.launcher_item_row
                    : forceHorizontal ? R.layout.launcher_item_btm_row
                    : boolValue ? mainState.tvMode ? R.layout.launcher_item_vertical : R.layout.launcher_item : R.layout.launcher_item_btm;
            // The constructor inflates the layout and adds the view to its container, so the
            // sorted order here becomes the container's child order.
            MenuItemView view = new MenuItemView(host, container, menuLayoutId);
            view.getTitle().setText(menuItem.title.invoke());
            // An Integer is shown as an icon resource and an IconRes as a glyph; any other value
            // leaves the icon view as inflated.
            Object candidate = menuItem.icon.invoke();
            if (candidate instanceof Integer) {
                view.getIcon().showIconResource(((Number) candidate).intValue());
            } else if (candidate instanceof IconRes) {
                view.getIcon().showIconGlyph(((IconRes) candidate).value);
            }
            // onBind is optional, and items built with mask bit 256 have none.
            if (menuItem.onBind != null) {
                menuItem.onBind.invoke(view, menuItem);
            }
            // Both handlers capture this controller and the item, so they act on whichever
            // controller built the tile.
            view.getHolder().setOnClickListener(new ClickHandler4(0, view, this, menuItem));
            view.getHolder().setOnLongClickListener(new LongClickHandler(this, 0, menuItem));
            // One Holder per tile keeps a mutable value that the key listener reads and updates
            // across that tile's key events.
            Holder keyState = new Holder();
            keyState.value = StringDecoderI.decode(3);
            view.getHolder().setOnKeyListener(new DpadKeyListener(menuItem, this, keyState, view));
            KotlinPair<MenuItemView, MenuItem2> pair = new KotlinPair<>(view, menuItem);
            newItems.add(pair);
        }
        // items is swapped only after every tile exists, so the focus helpers never see a
        // half-built list.
        items = newItems;
    }

    /**
     * Finds the item keyed "profiles" and brings its view's attachment in line with its
     * visibilityCheck. When shown, the view is reinserted at an index equal to the number of
     * VISIBLE items before it in items that share its container. When hidden, it is removed, and
     * focus moves on if it had focus. Does nothing when no such item exists.
     */
    public final void updateProfilesItem() {
        KotlinPair item = null;
        Iterable collection = (Iterable) items;
        for (Object element : collection) {
            KotlinPair it = (KotlinPair) element;
            if (Objects2.areEqual(((MenuItem2) it.second).key, "profiles")) {
                item = (KotlinPair) element;
                break;
            }
        }
        KotlinPair pair = item;
        if (pair != null) {
            MenuItemView view = (MenuItemView) pair.first;
            MenuItem2 menuItem = (MenuItem2) pair.second;
            boolean shouldShow = menuItem.visibilityCheck.invoke(view).booleanValue();
            // Acts only when the check and the current visibility disagree; the title and icon
            // below are refreshed either way while the item is shown.
            if (shouldShow != (view.getVisibility() == View.VISIBLE)) {
                if (shouldShow) {
                    view.setVisibility(View.VISIBLE);
                    // items placed before the profiles item
                    List collection1 = new ArrayList();
                    for (Object element : (Iterable) items) {
                        if (Objects2.areEqual(((MenuItem2) ((KotlinPair) element).second).key, "profiles")) {
                            break;
                        }
                        collection1.add(element);
                    }
                    int index;
                    // Counting only visible, same-container items before it keeps the tile in its
                    // items order. For example, with grid A visible, bottom B visible, grid C gone
                    // and then profiles in the grid, the index is 1, so the view goes between A
                    // and whatever follows.
                    Collection collection2 = collection1;
                    if (collection2.isEmpty()) {
                        index = 0;
                    } else {
                        int counter = 0;
                        for (Object element : collection1) {
                            KotlinPair it = (KotlinPair) element;
                            if (((View) it.first).getVisibility() == View.VISIBLE &&
                                    Objects2.areEqual(((MenuItemView) it.first).getContainer$tv(),
                                            view.getContainer$tv())) {
                                if (++counter < 0)
                                    kotlin.collections.CollectionsKt.throwCountOverflow();
                            }
                        }
                        index = counter;
                    }
                    // An index at or past the child count appends, because addView with a larger
                    // index would be out of range.
                    if (index >= view.getContainer$tv().getChildCount()) {
                        view.getContainer$tv().addView(view);
                    } else {
                        view.getContainer$tv().addView(view, index);
                    }
                } else {
                    // Focus is read before removal, because a detached view no longer holds focus.
                    boolean hasFocus = view.hasFocus();
                    view.setVisibility(View.GONE);
                    view.getContainer$tv().removeView(view);
                    if (hasFocus) {
                        focusFirstVisible();
                    }
                }
            }
            // Title and icon are recomputed on every call while the item is shown, so changed
            // values appear without a rebuild.
            if (shouldShow) {
                view.getTitle().setText(menuItem.title.invoke());
                Object iconResult = menuItem.icon.invoke();
                if (iconResult instanceof Integer) {
                    view.getIcon().showIconResource(((Number) iconResult).intValue());
                } else if (iconResult instanceof IconRes) {
                    view.getIcon().showIconGlyph(((IconRes) iconResult).value);
                }
            }
        }
    }

    /**
     * Syncs every tile with its visibilityCheck in one pass over items. counters keeps, per
     * container, how many shown tiles have been passed so far, and that count is the insertion
     * index for a tile being shown, which keeps containers in items order. For example, with grid
     * order A, B, C where B was removed, once A counts 1, B is added at index 1 and C then counts
     * 3. Focus moves only when a tile that held focus was removed.
     */
    public final void updateVisibility() {
        Map<Object, Object> counters = new LinkedHashMap<Object, Object>();
        boolean focusEnabled = false;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            KotlinPair pair = (KotlinPair) iterator.next();
            MenuItemView view = (MenuItemView) pair.first;
            MenuItem2 menuItem = (MenuItem2) pair.second;
            // The item counts as shown when it is among the container's visible children
            // (SwitchLambda2 kind 8 keeps the children whose visibility is VISIBLE).
            boolean isVisible = kotlin.sequences.SequencesKt.contains(
                    kotlin.sequences.SequencesKt.filter(androidx.core.view.ViewGroupKt.getChildren(view.getContainer$tv()), new SwitchLambda2(8)),
                    view);
            boolean shouldShow = menuItem.visibilityCheck.invoke(view).booleanValue();
            if (isVisible != shouldShow) {
                // A tile that is attached but should hide is set to GONE and detached; a tile that
                // should show is then set VISIBLE and inserted.
                if (isVisible) {
                    if (view.hasFocus()) {
                        focusEnabled = true;
                    }
                    view.setVisibility(View.GONE);
                    view.getContainer$tv().removeView(view);
                }
                if (shouldShow) {
                    view.setVisibility(View.VISIBLE);
                    Integer count = (Integer) counters.get(view.getContainer$tv());
                    // Appends when the running count reaches or passes the container's child
                    // count, since addView with that index would be out of range.
                    if ((count != null ? count.intValue() : 0) >= view.getContainer$tv().getChildCount()) {
                        view.getContainer$tv().addView(view);
                    } else {
                        ViewGroup container = view.getContainer$tv();
                        Integer index = (Integer) counters.get(view.getContainer$tv());
                        container.addView(view, index != null ? index.intValue() : 0);
                    }
                    ViewGroup container2 = view.getContainer$tv();
                    Integer nextCount = (Integer) counters.get(view.getContainer$tv());
                    counters.put(container2, (nextCount != null ? nextCount.intValue() : 0) + 1);
                }
            } else if (shouldShow) {
                ViewGroup container3 = view.getContainer$tv();
                Integer countValue = (Integer) counters.get(view.getContainer$tv());
                counters.put(container3, (countValue != null ? countValue.intValue() : 0) + 1);
            }
        }
        // One focus move after the loop, rather than per removed tile.
        if (focusEnabled) {
            focusFirstVisible();
        }
    }

    /**
     * Static helpers for the menu: building the item list, pin-slot prompts, closing the main
     * screen, and category lookup.
     */
    public static final class MenuHelper {
        public static final MenuHelper INSTANCE = new MenuHelper();

        /**
         * Starts from a copy of the default items, then adds one FavoritesItem for each package
         * name in the extra-apps setting that matches a LaunchTarget, ignoring case. The list is
         * then filtered by each item's isVisible. Unknown package names are skipped, and a name
         * listed twice adds two items with the same key.
         */
        public static ArrayList buildItems() {
            List<MenuItem2> defaultItems = new ArrayList<MenuItem2>((Collection) itemsLazy.getValue());
            String extraApps = SettingsDefaults2.launcherExtraApps.getString();
            if (extraApps != null) {
                List<String> parts = StringUtils.split(extraApps,
                        new String[]{OffsetTextReader.readText(2)}, 0, 6);
                // An empty split result is treated the same as no setting.
                List<String> filtered = parts.isEmpty() ? null : parts;
                if (filtered != null) {
                    Iterator<String> partsIterator = filtered.iterator();
                    while (partsIterator.hasNext()) {
                        String packageName = partsIterator.next();
                        Iterator<NetworkUtils.LaunchTarget> extraIterator =
                                ((List<NetworkUtils.LaunchTarget>) NetworkUtils.extraLazy.getValue()).iterator();
                        NetworkUtils.LaunchTarget target = null;
                        while (extraIterator.hasNext()) {
                            NetworkUtils.LaunchTarget current = extraIterator.next();
                            if (current.packageName.equalsIgnoreCase(packageName)) {
                                target = current;
                                break;
                            }
                        }
                        NetworkUtils.LaunchTarget extraTarget = target;
                        if (extraTarget != null) {
                            NetworkUtils.LaunchTarget capturedTarget = extraTarget;
                            // The mask 354 sets bits 2, 32, 64 and 256: isVisible and
                            // visibilityCheck take their defaults, and onLongClick and onBind are
                            // null. Bit 128 is clear, so hidden is false. Title, icon and onClick
                            // come from the three wrappers around the target.
                            defaultItems.add(new FavoritesItem(
                                    StringDecoderB.decode(4) + capturedTarget.packageName,
                                    null,
                                    new SwitchTask5(6, capturedTarget),
                                    new TileAction(5, capturedTarget),
                                    new DispatchFunction7(1, capturedTarget),
                                    null,
                                    null,
                                    null,
                                    354));
                        }
                    }
                }
            }
            List<MenuItem2> resultItems = new ArrayList<MenuItem2>();
            Iterator<MenuItem2> itemIterator = defaultItems.iterator();
            while (itemIterator.hasNext()) {
                MenuItem2 item = itemIterator.next();
                // isVisible is evaluated once per build; a later change needs another rebuild to
                // add or drop the item.
                if (item.isVisible.invoke().booleanValue()) {
                    resultItems.add(item);
                }
            }
            return new ArrayList<MenuItem2>(resultItems);
        }

        /**
         * Toggles pinChannelId among the slots. If a slot already holds it, only the first such
         * slot is cleared. Otherwise the first empty slot receives it. In both of those cases the
         * main screen is closed and onEmptySlotCallback runs. When every slot is full, an option
         * sheet lists the occupied slots and lets the choice replace one. For example, with slots
         * [a, null, b], pinning c fills the second slot.
         */
        public static void promptPin(String pinChannelId, List<Labels> items, Activity activity, DetailsMenuAction onPinChange, Action onEmptySlotCallback) {
            List<Labels> list = items;
            List<String> existingChannelIds = new ArrayList<String>();
            Iterator<Labels> idIterator = list.iterator();
            while (idIterator.hasNext()) {
                Labels pinItem = idIterator.next();
                String pinValue = pinItem.getValue();
                if (pinValue != null) {
                    existingChannelIds.add(pinValue);
                }
            }
            List<String> existingIds = existingChannelIds;
            // existingIds holds only non-null slot values, so empty slots never match here.
            if (existingIds.contains(pinChannelId)) {
                Iterator<Labels> findIterator = list.iterator();
                Labels foundPin = null;
                while (findIterator.hasNext()) {
                    Labels value = findIterator.next();
                    if (Objects2.areEqual(value.getValue(), pinChannelId)) {
                        foundPin = value;
                        break;
                    }
                }
                Labels pinToRemove = foundPin;
                if (pinToRemove != null) {
                    pinToRemove.setValue(null);
                }
                closeMainThen(onEmptySlotCallback, activity);
                return;
            }
            Iterator<Labels> freeSlotIterator = list.iterator();
            Labels freeSlot = null;
            while (freeSlotIterator.hasNext()) {
                Labels pin = freeSlotIterator.next();
                if (pin.getValue() == null) {
                    freeSlot = pin;
                    break;
                }
            }
            Labels availableSlot = freeSlot;
            if (availableSlot != null) {
                availableSlot.setValue(pinChannelId);
                closeMainThen(onEmptySlotCallback, activity);
                return;
            }
            // onPinChange is used only by this sheet, so it matters only when every slot is full.
            OptionSheet sheet = new OptionSheet(12, onPinChange, BaseApplication.instance.getString(R.string.vod_menu_pin_replace), false);
            Iterator<Labels> slotIterator = items.iterator();
            while (slotIterator.hasNext()) {
                Labels slot = slotIterator.next();
                String slotId = slot.getValue();
                if (slotId == null) {
                    continue;
                }
                String label;
                // A slot's label comes from the first match among: the channel's tag, a category
                // found by findSourceByName, the VOD item title, and finally the text after the
                // last '/', or the whole id when it has no slash.
                Channel channel = ChannelListManager.findChannel(Analytics.channelManager, slotId);
                if (channel == null || (label = channel.tag) == null) {
                    Category category = findSourceByName(slotId);
                    if (category != null) {
                        label = category.label;
                    } else {
                        VodItem vodItem = ContentRepository.vodIndex.findItem(slotId);
                        label = (vodItem != null ? vodItem.info.title : null);
                        if (label == null) {
                            label = StringUtils.substringAfterLast((char) 47, slotId, slotId);
                        }
                    }
                }
                // Each option's LambdaTask2 receives the slot, the activity, the new id and the
                // callback, so choosing an option acts on that particular slot.
                OptionSheet.addOption$default(sheet, label, null, null, false, false, null, 1248, null,
                        null, null, null, false, null, null, false, null, null, null,
                        new LambdaTask2(onEmptySlotCallback, slot, activity, pinChannelId), 524222);
            }
            sheet.show(activity);
        }

        /**
         * The helper argument is not read, and neither a sheet callback nor an after-action is
         * passed.
         */
        public static void promptPinSimple(MenuHelper helper, String pinChannelId, List<Labels> items, Activity activity) {
            promptPin(pinChannelId, items, activity, null, null);
        }

        /**
         * Closes the main screen only when the activity is a MainActivity with a non-null
         * controller. The callback runs whenever it is non-null, even if nothing was closed.
         */
        public static final void closeMainThen(Action callback, Activity activity) {
            MainActivity mainActivity;
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                MainController controller = mainActivity.getController();
                if (controller != null) {
                    controller.closeMain();
                }
            }
            if (callback != null) {
                callback.invoke();
            }
        }

        /**
         * Returns null for a null label. A label that starts with the decoded prefix
         * (case-sensitive) is matched against Fold categories by the text after that prefix, and
         * yields null if none has that label. Any other label goes to findCategory on the channel
         * manager.
         */
        public static Category findSourceByName(String itemLabel) {
            Object found = null;
            if (itemLabel == null)
                return null;
            if (kotlin.text.StringsKt.startsWith(itemLabel, StringDecoderC.decode(1), false)) {
                for (Object element : ChannelListManager.getCategoryList(Analytics.channelManager, 7)) {
                    Category category = (Category) element;
                    if (category.kind == ChannelCategory.Fold && Objects2.areEqual(category.label,
                            StringUtils.substringAfter(itemLabel, StringDecoderC.decode(1), itemLabel))) {
                        found = element;
                        break;
                    }
                }
                return (Category) found;
            }
            return ChannelListManager.findCategory(Analytics.channelManager, itemLabel, null, 2);
        }
    }

    /**
     * Arguments are forwarded unchanged to MenuItem2, in the order isVisible, title, icon,
     * onClick, onLongClick, visibilityCheck, onBind and the mask; buildItems creates these for
     * extra apps.
     */
    public static final class FavoritesItem extends MenuItem2 {

        public FavoritesItem(String key, Action afterClick, Action beforeInit, Action beforeClick, Function2 onClick, Function2 onLongClick, Function1 onCallingContext, ChannelIconBinder onBind, int defaultValue) {
            super(key, afterClick, beforeInit, beforeClick, onClick, onLongClick, onCallingContext, onBind, defaultValue);
        }
    }

    /**
     * The mask 418 sets bits 2, 32, 128 and 256: the default isVisible, no long click, no onBind,
     * and hidden true, which places the tile in the grid by default.
     */
    public static final class SettingsItem extends MenuItem2 {

        public SettingsItem() {
            super(StringDecoderD.decode(4), null, new LiveItemTitle(5), new LazyValueSupplier(8), new LiveItemClick(2), null, new ChoiceCallback(1), null, 418);
        }
    }

    /**
     * The mask 398 sets bits 2, 4, 8, 128 and 256: the default isVisible, title and icon, hidden
     * true, and no onBind. Click, long click and visibilityCheck each wrap the given Labels slot.
     */
    public static final class ChannelEntryItem extends MenuItem2 {

        public ChannelEntryItem(Labels item, String key) {
            super(key, null, null, null, new ChannelEntryClick(0, item), new ChannelEntryLongClick(1, item), new ChannelEntryVisibility(5, item), null, 398);
        }
    }

    /**
     * Same mask as ChannelEntryItem (398), with a different set of wrappers around the Labels
     * slot.
     */
    public static final class ChannelEntryItemAlt extends MenuItem2 {

        public ChannelEntryItemAlt(Labels item, String key) {
            super(key, null, null, null, new ChannelEntryAltClick(0, item), new ChannelEntryAltLongClick(0, item), new ChannelEntryAltVisibility(4, item), null, 398);
        }
    }

    /**
     * The mask 290 sets bits 2, 32 and 256: the default isVisible, no long click and no onBind.
     * With hidden false, the tile goes to the bottom strip by default in the modern layout.
     */
    public static final class AddItem extends MenuItem2 {

        public AddItem() {
            super(StringDecoder23.decodeString(1), null, new ItemTitleSupplier(6), new SettingsSwitchTask(8), new AddItemClick(0), null, new ItemVisibilityRule(5), null, 290);
        }
    }

    /**
     * Forwards its arguments to MenuItem2 unchanged.
     */
    public static final class SourceItem extends MenuItem2 {

        public SourceItem(String key, Action afterClick, Action beforeInit, Action beforeClick, Function2 onClick, Function2 onLongClick, Function1 onCallingContext, ChannelIconBinder onBind, int defaultValue) {
            super(key, afterClick, beforeInit, beforeClick, onClick, onLongClick, onCallingContext, onBind, defaultValue);
        }
    }

    /**
     * Forwards its arguments to MenuItem2 unchanged.
     */
    public static final class SourceItemAlt extends MenuItem2 {

        public SourceItemAlt(String key, Action afterClick, Action beforeInit, Action beforeClick, Function2 onClick, Function2 onLongClick, Function1 onCallingContext, ChannelIconBinder onBind, int defaultValue) {
            super(key, afterClick, beforeInit, beforeClick, onClick, onLongClick, onCallingContext, onBind, defaultValue);
        }
    }

    /**
     * Holds one menu entry. key identifies it in saved overrides and lookups, isVisible decides
     * inclusion at build time, title and icon are read when the tile is bound, visibilityCheck
     * decides whether the view is shown, and hidden is the default placement flag.
     */
    public static class MenuItem2 {
        public final String key;
        public final Action<Boolean> isVisible;
        public final Action<String> title;
        public final Action<Object> icon;
        public final Function2<Activity, MainController, UnitObject> onClick;
        public final Function2<Activity, MainController, UnitObject> onLongClick;
        public final Function1<MenuItemView, Boolean> visibilityCheck;
        /**
         * true sends the tile to the grid when modern layout is on and no saved placement exists.
         */
        public final boolean hidden;
        public final Function2<MenuItemView, MenuItem2, UnitObject> onBind;

        /**
         * This constructor always throws, because throw null raises a NullPointerException, so
         * instances come only from the full constructor.
         */
        public MenuItem2() {
            throw null;
        }

        /**
         * Bits 2, 4, 8 and 64 replace isVisible, title, icon and visibilityCheck with defaults;
         * bits 32 and 256 clear onLongClick and onBind. hidden comes only from bit 128, and key
         * and onClick are always taken as given. For example, 418 yields the default isVisible, no
         * long click, hidden true and no onBind.
         */
        public MenuItem2(String key, Action isVisible, Action title, Action icon, Function2 onClick, Function2 onLongClick, Function1 visibilityCheck, ChannelIconBinder onBind, int defaultValue) {
            // each set bit of defaultValue replaces the matching argument with its default
            if ((defaultValue & 2) != 0) {
                isVisible = new DefaultValueSupplier2(24);
            }
            if ((defaultValue & 4) != 0) {
                title = new FactoryX(5);
            }
            if ((defaultValue & 8) != 0) {
                icon = new ConfigSupplier(3);
            }
            if ((defaultValue & 64) != 0) {
                visibilityCheck = new SwitchLambda2(9);
            }
            if ((defaultValue & 32) != 0) {
                onLongClick = null;
            }
            boolean hidden = (defaultValue & 128) != 0;
            if ((defaultValue & 256) != 0) {
                onBind = null;
            }
            this.key = key;
            this.isVisible = isVisible;
            this.title = title;
            this.icon = icon;
            this.onClick = onClick;
            this.onLongClick = onLongClick;
            this.visibilityCheck = visibilityCheck;
            this.hidden = hidden;
            this.onBind = onBind;
        }
    }

    /**
     * The mask 34 sets bits 2 and 32: the default isVisible and no long click. onBind is kept
     * here, unlike the other fixed items, and with hidden false the tile goes to the bottom strip
     * by default. This is the item that updateProfilesItem looks for.
     */
    public static final class ProfilesItem extends MenuItem2 {

        public ProfilesItem() {
            super(SpecialStrings.decode(3), null, new ValueProvider2(4), new DefaultValueSupplier2(5), new ActionBinder(0), null, new ActionDispatcher(12), new ChannelIconBinder(0), 34);
        }
    }

    /**
     * Forwards its arguments to MenuItem2 unchanged.
     */
    public static final class PinItem extends MenuItem2 {

        public PinItem(String key, Action afterClick, Action beforeInit, Action beforeClick, Function2 onClick, Function2 onLongClick, Function1 onCallingContext, ChannelIconBinder onBind, int defaultValue) {
            super(key, afterClick, beforeInit, beforeClick, onClick, onLongClick, onCallingContext, onBind, defaultValue);
        }
    }

    /**
     * Forwards its arguments to MenuItem2 unchanged.
     */
    public static final class PinItemAlt extends MenuItem2 {

        public PinItemAlt(String key, Action afterClick, Action beforeInit, Action beforeClick, Function2 onClick, Function2 onLongClick, Function1 onCallingContext, ChannelIconBinder onBind, int defaultValue) {
            super(key, afterClick, beforeInit, beforeClick, onClick, onLongClick, onCallingContext, onBind, defaultValue);
        }
    }

    /**
     * The mask 290 gives the default isVisible, no long click and no onBind, with the tile in the
     * bottom strip by default.
     */
    public static final class ExitItem extends MenuItem2 {

        public ExitItem() {
            super(EncodedStringDecoder.decode(1), null, new TextSupplier(10), new GuideItemIcon(7), new FunctionAdapter(2), null, new GuideItemVisibility(9), null, 290);
        }
    }

    /**
     * The mask 290, as for ExitItem, with its own title, icon, click and visibility callbacks.
     */
    public static final class RestartItem extends MenuItem2 {

        public RestartItem() {
            super(StringDecoderE.decode(1), null, new ConfigSupplier(4), new ValueProvider4(4), new MenuClickAction(2), null, new SettingsLabelResolver(8), null, 290);
        }
    }

    /**
     * Forwards its arguments to MenuItem2 unchanged.
     */
    public static final class ExtraItem extends MenuItem2 {

        public ExtraItem(String key, Action afterClick, Action beforeInit, Action beforeClick, Function2 onClick, Function2 onLongClick, Function1 onCallingContext, ChannelIconBinder onBind, int defaultValue) {
            super(key, afterClick, beforeInit, beforeClick, onClick, onLongClick, onCallingContext, onBind, defaultValue);
        }
    }

    /**
     * Forwards its arguments to MenuItem2 unchanged.
     */
    public static final class HistoryItem extends MenuItem2 {

        public HistoryItem(String key, Action afterClick, Action beforeInit, Action beforeClick, Function2 onClick, Function2 onLongClick, Function1 onCallingContext, ChannelIconBinder onBind, int defaultValue) {
            super(key, afterClick, beforeInit, beforeClick, onClick, onLongClick, onCallingContext, onBind, defaultValue);
        }
    }

    /**
     * Forwards its arguments to MenuItem2 unchanged.
     */
    public static final class GuideItem extends MenuItem2 {

        public GuideItem(String key, Action afterClick, Action beforeInit, Action beforeClick, Function2 onClick, Function2 onLongClick, Function1 onCallingContext, ChannelIconBinder onBind, int defaultValue) {
            super(key, afterClick, beforeInit, beforeClick, onClick, onLongClick, onCallingContext, onBind, defaultValue);
        }
    }

    /**
     * The mask 290 gives the default isVisible, no long click and no onBind, with the tile in the
     * bottom strip by default.
     */
    public static final class SearchItem extends MenuItem2 {

        public SearchItem() {
            super(StringDecoderF.decode(4), null, new FactoryX(6), new ConfigSupplier(5), new PremiumAction(3), null, new SwitchedLambda(11), null, 290);
        }
    }

    /**
     * Forwards its arguments to MenuItem2 unchanged.
     */
    public static final class RecordingItem extends MenuItem2 {

        public RecordingItem(String key, Action afterClick, Action beforeInit, Action beforeClick, Function2 onClick, Function2 onLongClick, Function1 onCallingContext, ChannelIconBinder onBind, int defaultValue) {
            super(key, afterClick, beforeInit, beforeClick, onClick, onLongClick, onCallingContext, onBind, defaultValue);
        }
    }

    /**
     * The mask 418, as for SettingsItem: a grid tile by default, with no long click and no onBind.
     */
    public static final class SettingsItemAlt extends MenuItem2 {

        public SettingsItemAlt() {
            super(StringDecoderG.decode(4), null, new SettingsItemTitle(10), new StartupTask(8), new ActionFunction(0), null, new SettingsItemVisibility(7), null, 418);
        }
    }

    /**
     * A tile that inflates its layout into itself and attaches itself to the given container on
     * construction, so callers must not add it again. holder is the focusable part that receives
     * the listeners, and container is kept so the update methods can detach and reinsert the tile.
     */
    public static final class MenuItemView extends FrameLayout {
        public final ViewGroup container;
        public final ImageView image;
        public final TextView titleView;
        public final ChannelIconView channelIcon;
        public final View holder;

        public MenuItemView(FragmentActivity context, ViewGroup container, int layoutRes) {
            super(context);
            this.container = container;
            // The layout must be inflated before the findViewById lookups below.
            View.inflate(context, layoutRes, this);
            container.addView(this);
            // Turning off padding and child clipping lets children draw outside this frame's
            // bounds.
            setClipToPadding(false);
            setClipChildren(false);
            holder = findViewById(NPFog.d(2137090168));
            image = (ImageView) findViewById(NPFog.d(2137090174));
            channelIcon = (ChannelIconView) findViewById(NPFog.d(2137090175));
            titleView = (TextView) findViewById(NPFog.d(2137090166));
            // Applies the focus animator to the holder, the part that actually takes focus.
            UiUtils.applyFocusAnimator(holder);
            // On a forced TV profile the holder takes focus in touch mode too, for the remote's keys.
            if (DeviceProfileProvider.isForcedTv()) holder.setFocusableInTouchMode(true);
        }

        /**
         * Fixed at construction, so a tile always returns to the same container it was built for.
         */
        public final ViewGroup getContainer$tv() {
            return container;
        }

        public final View getHolder() {
            return holder;
        };

        public final ImageView getImage() {
            return image;
        };

        /**
         * Icons are set on this ChannelIconView, both as resources and as glyphs, not on the
         * ImageView.
         */
        public final ChannelIconView getIcon() {
            return channelIcon;
        };

        public final TextView getTitle() {
            return titleView;
        };
    }

    /**
     * The mask 398 gives the default isVisible, title and icon, hidden true and no onBind, with
     * click, long click and visibility each wrapping the given Labels slot.
     */
    public static final class ChannelItem extends MenuItem2 {

        public ChannelItem(Labels item, String key) {
            super(key, null, null, null, new ChannelItemClick(2, item), new ChannelItemLongClick(2, item), new ChannelItemVisibility(6, item), null, 398);
        }
    }

    /**
     * One parsed override entry. enabled is the saved placement (TRUE for the grid, FALSE for the
     * bottom strip), order is the saved position, and either one is null when the entry does not
     * set it.
     */
    public static final class ChannelKey {
        public final String channelId;
        public Boolean enabled;
        public Integer order;

        public ChannelKey(String channelId, Boolean enabled, Integer order) {
            this.channelId = channelId;
            this.enabled = enabled;
            this.order = order;
        }

        public static final class KeyParser {
            public static ChannelKey parse(String raw) {
                ChannelKey channelKey;
                // An entry must split into at least three parts; with fewer, List.get throws and
                // the exception leaves rebuild.
                List partList = StringUtils.split(raw, new String[]{ResourceStrings2.getString(0)}, 0, 6);
                String id = (String) partList.get(0);
                String visibleName = (String) partList.get(1);
                String intVal = (String) partList.get(2);
                // The second part maps to TRUE or FALSE only when it equals one of the two
                // markers, and to null otherwise; the third part is parsed as a base-10 number for
                // order.
                channelKey = new ChannelKey(id, Objects2.areEqual(visibleName, StringTable25.getString(1)) ? Boolean.TRUE
                        : Objects2.areEqual(visibleName, StringDecoderH.decode(0)) ? Boolean.FALSE : null,
                        NumberParser.parseInt(10, intVal));
                return channelKey;
            }
        }
    }
}
