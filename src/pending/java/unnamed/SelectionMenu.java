package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A sheet of checkable items: each click checks or unchecks an item through onSelectionChanged,
 * the title counts the checked ones, a search query narrows the items, and with grouping on the
 * items sit under their groups, which open on a click. Leaving the sheet (back) confirms through
 * onSelected; a change made for many items at once can be undone once.
 */
public final class SelectionMenu<T> {
    public final Activity activity;
    public final List<T> items;
    /** The group an item belongs to, or null. */
    public final Function1<T, String> groupOf;
    /** Whether an item is checked (Boolean). */
    public final Invokable isChecked;
    /** Checks (true) or unchecks (false) the listed items. */
    public final Function2 onSelectionChanged;

    public String title;
    public Function1<T, String> labeler;
    /** Normalizes a query and an item's label before they are compared. */
    public Function1<String, String> filter;
    public Function0 onCancel;
    public Function0 onSelected;
    public Function0 onDismiss;
    public boolean groupingEnabled = true;
    public final HashSet<String> expandedGroups = new HashSet<>();
    /** The line under the title: the last change made, or the count of checked items. */
    public CharSequence summary;
    public Action undoAction;
    public String selectNoneText;
    public String query = "";
    private OptionSheet sheet;

    public SelectionMenu(Activity activity, Object unused, List<T> items, Function1<T, String> groupOf,
                         Invokable isChecked, Function2 onSelectionChanged) {
        this.activity = activity;
        this.items = items;
        this.groupOf = groupOf;
        this.isChecked = isChecked;
        this.onSelectionChanged = onSelectionChanged;
    }

    /** Bit 1 of defaults leaves the query out (none). */
    public static void show(SelectionMenu menu, String query, int defaults) {
        menu.buildDialog(menu.title, (defaults & 1) != 0 || query == null ? "" : query);
    }

    /** Narrows the sheet to the query (none: all items). */
    public static void update(SelectionMenu menu, String query, int defaults) {
        menu.buildDialog(menu.title, query == null ? "" : query);
    }

    private String labelOf(T item) {
        return labeler != null ? labeler.invoke(item) : String.valueOf(item);
    }

    private String normalized(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        return filter != null ? filter.invoke(lower) : lower;
    }

    private boolean checked(Object item) {
        return Boolean.TRUE.equals(isChecked.invoke(item));
    }

    private List<T> visibleItems() {
        if (query == null || query.isEmpty()) {
            return items;
        }
        String wanted = normalized(query);
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            if (normalized(labelOf(item)).contains(wanted)) {
                result.add(item);
            }
        }
        return result;
    }

    /** Builds the sheet anew for the query and shows it in place of the one on show. */
    public void buildDialog(String title, String query) {
        this.title = title;
        this.query = query;
        OptionSheet old = this.sheet;
        OptionSheet next = new OptionSheet(0, () -> {
            if (onSelected != null) {
                onSelected.invoke();
            }
            return UnitObject.instance;
        }, titleText(), false);
        next.onDismiss = () -> {
            if (onDismiss != null) {
                onDismiss.invoke();
            }
            return UnitObject.instance;
        };
        this.sheet = next;
        if (summary != null) {
            OptionSheet.addSummary$default(next, summary.toString(), null, 2);
        }
        List<T> visible = visibleItems();
        if (groupingEnabled && groupOf != null) {
            LinkedHashMap<String, ArrayList<T>> groups = new LinkedHashMap<>();
            ArrayList<T> loose = new ArrayList<>();
            for (T item : visible) {
                String group = groupOf.invoke(item);
                if (group == null) {
                    loose.add(item);
                } else {
                    ArrayList<T> members = groups.get(group);
                    if (members == null) {
                        members = new ArrayList<>();
                        groups.put(group, members);
                    }
                    members.add(item);
                }
            }
            for (Map.Entry<String, ArrayList<T>> group : groups.entrySet()) {
                addGroup(next, group.getKey(), group.getValue());
            }
            for (T item : loose) {
                addItem(next, item);
            }
        } else {
            for (T item : visible) {
                addItem(next, item);
            }
        }
        if (old != null && old.isShowing()) {
            old.onAction = null;
            old.onDismiss = null;
            old.dismiss();
        }
        next.show(activity);
    }

    private void addGroup(OptionSheet target, String group, List<T> members) {
        int checkedCount = 0;
        for (T item : members) {
            if (checked(item)) {
                checkedCount++;
            }
        }
        boolean expanded = expandedGroups.contains(group) || (query != null && !query.isEmpty());
        OptionSheet.addOption$default(target, group, checkedCount + " / " + members.size(), null, false, false, null,
                null, null, null, null, checkedCount == members.size(), false, null, null, true, null, null, null, () -> {
                    if (!expandedGroups.add(group)) {
                        expandedGroups.remove(group);
                    }
                    buildDialog(title, query);
                    return UnitObject.instance;
                }, 523260);
        if (expanded) {
            for (T item : members) {
                addItem(target, item);
            }
        }
    }

    private void addItem(OptionSheet target, T item) {
        OptionSheet.addOption$default(target, labelOf(item), null, null, false, false, null, null, null, null, null,
                checked(item), false, null, null, true, null, null, null, () -> {
                    onSelectionChanged.invoke(Collections.singletonList(item), !checked(item));
                    summary = null;
                    buildDialog(title, query);
                    return UnitObject.instance;
                }, 523260);
    }

    private String titleText() {
        int count = 0;
        for (T item : items) {
            if (checked(item)) {
                count++;
            }
        }
        String base = title == null ? "" : title;
        return base + " (" + count + "/" + items.size() + ")";
    }

    /** Shows the count of checked items again, in a new sheet when one is on show. */
    public void updateTitle() {
        if (sheet != null && sheet.isShowing()) {
            buildDialog(title, query);
        }
    }

    /**
     * Checks or unchecks the listed items at once and says so with the message; the change can be
     * undone once, which puts back each item's state from before.
     */
    public void applyCheckState(String message, List listed, boolean check, Object unused) {
        ArrayList before = new ArrayList();
        for (Object item : listed) {
            if (checked(item) != check) {
                before.add(item);
            }
        }
        onSelectionChanged.invoke(listed, check);
        summary = message;
        undoAction = () -> {
            onSelectionChanged.invoke(before, !check);
            return UnitObject.instance;
        };
        updateTitle();
    }
}
