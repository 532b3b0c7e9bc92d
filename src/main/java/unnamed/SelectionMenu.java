/*
 * A multi-select option sheet over a list of items whose checked state lives outside it: isChecked
 * reads each item's state and onSelectionChanged writes a batch. buildDialog makes a new
 * OptionSheet on every build, with a checked-count summary, an optional action row, a filter row,
 * select-all and select-none rows, a grouping toggle, the rows of ungrouped items, then group
 * headers sorted by title, each followed by its items when expanded. applyCheckState changes a
 * batch, records the change and an undo, then updateTitle refreshes the current sheet in place.
 * expandedGroups and groupingEnabled survive rebuilds, so toggling a group or changing the filter
 * rebuilds the whole sheet from these fields.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.LayoutFlags;

/**
 * T is the item type; the constructor keeps the caller's list reference as items, so its contents
 * and order are what every build and summary reads.
 */
public final class SelectionMenu<T> {
    public final Activity activity;
    public final String dialogTag;
    public final List<T> items;
    /**
     * Keys whose expanded state is flipped from the default: while grouping is on they are the
     * open groups, while it is off they are the closed ones.
     */
    public final HashSet<String> expandedGroups;
    public final KtFunction1<T, String> labelOf;
    public final KtFunction1<T, Boolean> isChecked;
    public final KtFunction2<Collection<? extends T>, Boolean, UnitObject> onSelectionChanged;

    public String title;
    public String selectAllText;
    public String selectNoneText;
    /**
     * Highlighted only in a build with neither a filter nor a group key; when grouping first turns
     * on, its group is added to expandedGroups so it opens.
     */
    public T selectedItem;
    public KtFunction1<? super T, String> groupKeySelector;
    public KtFunction2<? super String, ? super Boolean, UnitObject> groupToggleListener;
    public KtFunction1<? super String, String> titleFormatter;
    /**
     * Null until the first buildDialog sets it; it is never recomputed afterwards.
     */
    public Boolean groupingEnabled;

    public Action<UnitObject> onDismiss;
    public TaskRunner2 actionHandler;
    public KtFunction1<? super OptionSheet, UnitObject> dialogConfigurer;
    public String header;
    public boolean allowWrap;
    /**
     * Starts true, then each build sets it to whether that build had no filter and no group key.
     */
    public boolean isUnfiltered;
    public final boolean useCompactLayout;

    /**
     * The sheet of the most recent build; null before the first one, in which case updateTitle
     * does nothing.
     */
    public OptionSheet dialog;
    /**
     * Both set by applyCheckState: summary holds the count text of the last change, undoAction the
     * items it changed.
     */
    public String summary;
    public UndoAction undoAction;

    public SelectionMenu(Activity activity, String dialogTag, List<? extends T> items, KtFunction1<? super T, String> labelOf, KtFunction1<? super T, Boolean> isChecked, KtFunction2<? super Collection<? extends T>, ? super Boolean, UnitObject> onSelectionChanged) {
        this.activity = activity;
        this.dialogTag = dialogTag;
        this.selectAllText = BaseApplication.context.getString(R.string.select_all);
        this.selectNoneText = BaseApplication.context.getString(R.string.select_none);
        this.titleFormatter = new ActionInvoker(1);
        this.items = (List<T>) items;
        this.labelOf = (KtFunction1<T, String>) labelOf;
        this.isChecked = (KtFunction1<T, Boolean>) isChecked;
        this.onSelectionChanged = (KtFunction2<Collection<? extends T>, Boolean, UnitObject>) (KtFunction2) onSelectionChanged;
        this.useCompactLayout = LayoutFlags.compact;
        this.isUnfiltered = true;
        this.expandedGroups = new HashSet<>();
    }

    /**
     * Bit 0 of mask discards the filter, so rebuild(menu, "news", 1) builds the unfiltered sheet;
     * no group key is ever passed here.
     */
    public static void rebuild(SelectionMenu menu, String filterText, int mask) {
        if ((mask & 1) != 0) filterText = null;
        menu.buildDialog(filterText, null);
    }

    /**
     * The list is only notified while the sheet has a live dialog; the summary text is recomputed
     * from the items each time.
     */
    public final void updateTitle() {
        OptionSheet d = this.dialog;
        if (d == null) return;
        DpadListController dpadController = d.controller;
        if (dpadController != null && d.dialog != null) {
            dpadController.notifyItemsChanged();
        }
        String summary = buildSummary();
        TextView emptyView = d.views.emptyView;
        boolean hasText = AppUtils.trimToNull(summary) != null;
        // A summary that is blank after trimming hides the view instead of showing empty space.
        emptyView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        emptyView.setText(summary);
    }

    /**
     * add returns false when the key is already present, so a second call with the same key
     * removes it, flipping its state.
     */
    public final void toggleGroup(String groupKey, String filterText) {
        boolean wasAdded = this.expandedGroups.add(groupKey);
        if (!wasAdded) {
            this.expandedGroups.remove(groupKey);
        }
        buildDialog(filterText, groupKey);
    }

    public final void addItemRow(OptionSheet dlg, T item) {
        CharSequence label = this.labelOf.invoke(item);
        Boolean checked = this.isChecked.invoke(item);
        // Because isUnfiltered is false after a filtered or group rebuild, the highlight appears
        // only in a plain build.
        boolean isSelected = this.isUnfiltered && this.selectedItem != null && Objects2.equal(item, this.selectedItem);
        OptionSheet.addOption(dlg, label, null, null, false, false, null, null, null, null, null, 
            checked, isSelected, null, null, false, new ResponseParser(this, 2, item), 
            null, null, new MultiTask(this, 4, item), 422910);
    }

    /**
     * Only items whose state differs from checkState count as changed, yet onSelectionChanged
     * receives the whole collection. Example: five items with two already checked and checkState
     * true gives three changed items, and all five are passed on.
     */
    public final void applyCheckState(String checkStateText, Collection<? extends T> items, boolean checkState, String groupKey) {
        ArrayList<T> changedItems = new ArrayList<>();
        for (T item : items) {
            if (this.isChecked.invoke(item).booleanValue() != checkState) {
                changedItems.add(item);
            }
        }
        boolean isGroupOp = groupKey != null;
        // A plain call with nothing to change stops here; a group call continues, so the group
        // listener runs even when every item already matches.
        if (changedItems.isEmpty() && !isGroupOp) return;
        if (isGroupOp) {
            KtFunction2<? super String, ? super Boolean, UnitObject> toggleListener = this.groupToggleListener;
            if (toggleListener != null) {
                toggleListener.invoke(groupKey, checkState);
            }
        }
        this.onSelectionChanged.invoke(items, checkState);
        this.summary = TextUtil.surround(changedItems.size(), checkStateText, "");
        this.undoAction = new UndoAction(groupKey, this, changedItems, checkState);
        this.updateTitle();
    }

    /**
     * filterText keeps the items whose label matches under StringUtils.contains; previousGroupKey
     * marks the header row to select after a group action.
     */
    public final void buildDialog(String filterText, String previousGroupKey) {
        List<T> unfilteredItems = this.items;
        List<T> filteredItems;
        if (filterText == null) {
            filteredItems = unfilteredItems;
        } else {
            filteredItems = new ArrayList<>();
            for (T item : unfilteredItems) {
                if (StringUtils.contains(this.labelOf.invoke(item), filterText, true)) {
                    filteredItems.add(item);
                }
            }
        }
        
        Action<UnitObject> dismissAction = this.onDismiss;
        boolean compact = this.useCompactLayout;
        String dTag = this.dialogTag;
        // Every build replaces the stored sheet, so later updates act on this one.
        OptionSheet dialog = new OptionSheet(4, dismissAction, dTag, compact);
        this.dialog = dialog;
        
        boolean unfilteredStatus = previousGroupKey == null && filterText == null;
        this.isUnfiltered = unfilteredStatus;
        
        // Fallback is allowed only when no action handler row is added.
        dialog.allowFallback = this.actionHandler == null;
        
        String sum = buildSummary();
        OptionSheet.addSummary(dialog, sum, null, 2);
        
        TaskRunner2 handler = this.actionHandler;
        if (handler != null) {
            String t = BaseApplication.context.getString(NPFog.d(2138596565));
            OptionSheet.addOption(dialog, t, null, null, false, false, 
                new IconRes(24), null, null, null, null, null, false, null, null, false, 
                null, null, null, handler, 524254);
        }
        
        // The filter row appears for lists of 12 or more items, and stays while a filter is active
        // even when the list is shorter.
        if (unfilteredItems.size() >= 12 || filterText != null) {
            String t = BaseApplication.context.getString(NPFog.d(2138595619));
            boolean wrap = this.allowWrap;
            Integer w = 840;
            boolean hasFilter = filterText != null;
            OptionSheet.addOption(dialog, t, filterText, null, false, wrap, null, w, null, null, null, 
                null, hasFilter, null, null, false, null, null, null, new SwitchAction(filterText, 4, this), 522156);
        }
        
        // Select all and select none act on filteredItems only; while filtering they show how many
        // items that is.
        if (filteredItems.size() > 1) {
            String filterCountText = filterText != null ? String.valueOf(filteredItems.size()) : null;
            OptionSheet.addOption(dialog, this.selectAllText, filterCountText, null, false, this.allowWrap, null, 1157, 
                null, null, null, null, false, null, null, false, null, null, null, new SelectAllTask(this, 4, filteredItems), 491436);
            
            OptionSheet.addOption(dialog, this.selectNoneText, filterCountText, null, false, this.allowWrap, null, 1159, 
                null, null, null, null, false, null, null, false, null, null, null, new SwitchTask2(this, 4, filteredItems), 491436);
                
            String t = BaseApplication.context.getString(NPFog.d(2138597293));
            OptionSheet.addOption(dialog, t, null, null, false, false, new IconRes(67), null, null, null, null, null, false, null, null, false, 
                new SwitchTask(3, this), null, null, new DispatchTask10(5, this), 425950);
        }
        
        KtFunction1<? super OptionSheet, UnitObject> configurer = this.dialogConfigurer;
        if (configurer != null) {
            configurer.invoke(dialog);
        }
        
        final String groupKey = previousGroupKey;
        KtFunction1 groupSelector = this.groupKeySelector;
        // While filtering, grouping is skipped and every match is listed flat.
        if (filterText != null) groupSelector = null;
        
        LinkedHashMap<String, ArrayList<T>> groupedMap = new LinkedHashMap<>();
        List<T> ungrouped = new ArrayList<>();
        
        if (groupSelector == null) {
            ungrouped.addAll(filteredItems);
        } else {
            for (T item : filteredItems) {
                String key = (String) groupSelector.invoke(item);
                // Items without a group key are listed before the groups.
                if (key == null) {
                    ungrouped.add(item);
                } else {
                    ArrayList<T> groupItems = groupedMap.get(key);
                    if (groupItems == null) {
                        groupItems = new ArrayList<>();
                        groupedMap.put(key, groupItems);
                    }
                    groupItems.add(item);
                }
            }
        }
        
        Boolean enabledBool = this.groupingEnabled;
        HashSet<String> expandedSet = this.expandedGroups;
        if (enabledBool == null) {
            // grouping is decided once, on the first build
            this.groupingEnabled = !groupedMap.isEmpty() && filteredItems.size() >= 30;
            Boolean newEnabledBool = this.groupingEnabled;
            if (newEnabledBool.equals(Boolean.TRUE)) {
                T selected = this.selectedItem;
                if (selected != null && groupSelector != null) {
                    String key = (String) groupSelector.invoke(selected);
                    if (key != null) {
                        expandedSet.add(key);
                    }
                }
            }
        }
        
        Boolean finalEnabledBool = this.groupingEnabled;
        // The toggle row shows as checked only when grouping is on and this build actually has
        // groups.
        boolean isGroupingEnabled = Objects2.equal(finalEnabledBool, Boolean.TRUE) && !groupedMap.isEmpty();
        
        if (!groupedMap.isEmpty()) {
            String t = BaseApplication.context.getString(NPFog.d(2138595416));
            // An empty group key marks the toggle row itself as the selected one.
            OptionSheet.addOption(dialog, t, null, null, false, false, null, null, null, null, null, isGroupingEnabled, 
                Objects2.equal(groupKey, ""), null, null, false, null, null, null, new DeferredAction14(this, isGroupingEnabled, filterText), 521214);
        }
        
        String headerText = this.header;
        if (headerText != null) {
            dialog.addItem(headerText);
        }
        
        for (T item : ungrouped) {
            this.addItemRow(dialog, item);
        }
        
        // Groups are ordered by their formatted title in lower case under Locale.ROOT, so the
        // order does not depend on the device language.
        List<Map.Entry<String, ArrayList<T>>> sortedEntries = ListUtils.sortedWith(groupedMap.entrySet(), (o1, o2) -> {
            String l1 = this.titleFormatter.invoke(o1.getKey());
            if (l1.length() != 0) l1 = l1.toLowerCase(Locale.ROOT);
            String l2 = this.titleFormatter.invoke(o2.getKey());
            if (l2.length() != 0) l2 = l2.toLowerCase(Locale.ROOT);
            return BitOps.compare(l1, l2);
        });
        
        for (Map.Entry<String, ArrayList<T>> entry : sortedEntries) {
            String k = entry.getKey();
            ArrayList<T> groupItems = entry.getValue();
            // expanded groups are the marked ones when grouping is on, the unmarked ones otherwise
            boolean isExpanded = Objects2.equal(finalEnabledBool, Boolean.TRUE) == expandedSet.contains(k);
            String t = this.titleFormatter.invoke(k);
            // Icon 26 is used for an open group and 22 for a closed one.
            int iconRes = isExpanded ? 26 : 22;
            boolean isSelected = k.equals(groupKey);
            OptionSheet.addOption(dialog, t, null, null, false, true, new IconRes(iconRes), null, null, null, null, Boolean.FALSE, 
                isSelected, new ToggleKeyAction(this, k, filterText, 2), null, false, 
                new MultiActionFunction2(groupItems, 0, this), 
                new OptionHandler(isExpanded, dialog, this, k, filterText), 
                new DispatchTask8(this, k, filterText, 1), 
                new ToggleGroupAction(1, this, groupItems, k), 25550);
            
            if (isExpanded) {
                for (T item : groupItems) {
                    this.addItemRow(dialog, item);
                }
            }
        }
        
        dialog.show(this.activity);
    }

    /**
     * The count covers all items, not only the filtered ones, so the summary reads the same in
     * every build.
     */
    public final String buildSummary() {
        String baseTitle = this.title;
        List<T> items = this.items;
        int checkCount = 0;
        for (T item : items) {
            // The counter is checked after each increment and throws through the overflow helper
            // if it wraps past Integer.MAX_VALUE.
            if (isChecked.invoke(item) && ++checkCount < 0) {
                CollectionsHelper.throwCountOverflow();
                throw null;
            }
        }
        int totalCount = items.size();
        String checkText = DispatchAdapter.concatMiddle(checkCount, totalCount, " / ");
        return ListUtils.join(ArrayUtils.asList(new String[]{baseTitle, checkText}), "", null, null, null, 62);
    }
}
