/*
 * Builds option-sheet menus from a tree of AppLifecycle items and draws one level at a time into
 * an OptionSheet. showMenu and showSettings check the entry gates (the child-mode PIN, the
 * provider lock, the simplified-mode value) and then hand off to DialogHelper.openMenu with an
 * action that builds the menu. renderItems filters a group's children through isVisible and picks
 * a row kind for each child from its header, premium, pref, labels, children and onClick fields.
 * Each row gets an action object that holds the context, group and sheet so a tap can redraw the
 * level. renderSubmenu draws the choice list for one setting. context.menuStack is shared state:
 * breadcrumbs are built from it, and showNextItem pops from it to go back a level.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Builds and shows option-sheet menus from a static tree of AppLifecycle entries. Each level is
 * rendered on its own, and context.menuStack supplies the breadcrumb path.
 */
public final class ActionMenus {

    public static PremiumAction activeSink;

    public static SwitchingSupplier activeSource;

    /**
     * Its invoke() result fills root slot 12 on every buildRootItems call. A null result is
     * dropped along with the other null slots.
     */
    public static Action<? extends AppLifecycle> defaultItems = new LazyValueSupplier(0);

    /**
     * With more than 10 labels, the lines are packed onto one line separated by "; ", so long note
     * lists stay short. For example, 11 notes give one line and 3 notes give three lines.
     */
    public static String joinLines(List labels) {
        return labels.size() > 10
            ? CollectionUtils.joinToString((Iterable) labels, "; ", null, null, null, 62)
            : CollectionUtils.joinToString((Iterable) labels, "\n", null, null, null, 62);
    }

    /**
     * Visible only if item.t is unset or context.expert holds, item.s is unset or context.simplified is false,
     * and item.l returns true for this context.
     */
    public static boolean isVisible(ActivityContext context, AppLifecycle item) {
        List<AppLifecycle> children = item.children;
        // The visible callback is evaluated last, so short-circuiting means it is only called once
        // the expert and simplified gates have passed.
        if ((!item.expertOnly || context.expert) && (!item.hiddenInSimplified || !context.simplified) && item.visible.invoke(context).booleanValue()) {
            // Headers skip the container test, so a header is visible as soon as the three gates
            // pass.
            if (!item.isHeader) {
                Collection<AppLifecycle> collection = children;
                // A pure container has children but no pref, labels, onChanged, onClick or
                // description of its own. A null or empty children list makes the item count as an
                // ordinary row, and it stays visible.
                if (collection != null && !collection.isEmpty() && item.pref == null && item.labels == null && item.onChanged == null
                        && item.onClick == null && item.description == null) {
                    // A pure container is visible only when one of its entries is
                    for (AppLifecycle child : children) {
                        // Headers among the children don't count, and the recursion means a
                        // container that holds only hidden containers is hidden too. For example,
                        // children [header, hidden row] give false.
                        if (!child.isHeader && isVisible(context, child)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static void showMenu(Activity activity, boolean canMoreRows, boolean bypassChildMode) {
        // A null activity returns silently, without a prompt or a menu.
        if (activity == null) return;
        Boolean cached = ModeCache.childMode;
        boolean childMode;
        if (cached != null) {
            childMode = cached;
        } else {
            // The preference is read once and cached, so later calls ignore it while
            // ModeCache.childMode is non-null.
            childMode = PrefKeys.childMode.isEnabled(true);
            ModeCache.childMode = childMode;
        }
        // bypassChildMode skips the PIN prompt even when child mode is on.
        if (childMode && !bypassChildMode) {
            BaseApplication app = BaseApplication.instance;
            // The menu is not opened here; the unlock prompt's check reopens it with the same
            // activity and canMoreRows.
            new PinInputDialog(app.getString(R.string.child_mode_unlock_cfg), new StringMatchAction(activity, canMoreRows)).show(activity);
            return;
        }
        if (Tracker.state >= 0) {
            // The window is the 20 minutes that end at the current time shifted by
            // TaskUtils.retryDelay. For example, with retryDelay 0 it covers the last 20 minutes
            // of the wall clock.
            long windowStart = System.currentTimeMillis() + TaskUtils.retryDelay - AppUtils.minutesToMillis(20);
            long windowEnd = System.currentTimeMillis() + TaskUtils.retryDelay;
            // Only runs when the adjusted clock covers this fixed timestamp
            if (windowStart <= 1794399514556L && 1794399514556L <= windowEnd) {
                // With delay at -1, the check below is posted to the main handler right away
                // rather than delayed.
                long delay = -1L;
                Runnable check = new Runnable() {
                    @Override
                    public final void run() {
                        // Exceptions inside the posted check are logged through TaskUtils.logError
                        // instead of propagating out of the main-thread runnable.
                        try {
                            BaseApplication baseApplication = BaseApplication.instance;
                            if (baseApplication.getVersionCodes()[0] == 0) {
                                Tracker.b(activity);
                            }
                        } catch (Exception e) {
                            TaskUtils.logError(e, null);
                        }
                    }
                };
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(check);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(check, delay);
                }
            }
        }
        if (BaseApplication.GlobalAccess.getManager().c.getValue() != null) {
            throw null;
        }
        // canMoreRows reaches the menu builder through ShowMainMenuAction.
        DialogHelper.openMenu(new ShowMainMenuAction(activity, canMoreRows), activity);
    }

    /**
     * Maps player action keys to display names. The result is cached in context.store under
     * "playerActions"; with a null context or store it is rebuilt on every call.
     */
    public static Map buildPlayerActions(ActivityContext context) {
        // The cached map is returned as is when present, so callers that share a store also share
        // one map instance.
        if (context != null) {
            Map<String, Object> store = context.store;
            if (store != null) {
                Object cached = store.get("playerActions");
                if (cached != null) {
                    return (Map) cached;
                }
            }
        }
        InputEvent2 defaultEvent = InputEvent2.NONE;
        // NONE is kept out of the sort and passed as the first map to MapUtils.plus, so it sits
        // apart from the sorted entries rather than among them.
        Map first = Collections.singletonMap(defaultEvent.key, defaultEvent.getTitle());
        InputEvent2[] events = InputEvent2.values();
        ArrayList shownEvents = new ArrayList<>();
        for (InputEvent2 event : events) {
            // NONE is skipped here because it is already in the first map.
            if (event != InputEvent2.NONE) {
                // Events in InputEvent2.allowedSet are dropped while AppGlobals.disabledFlag is set.
                if (InputEvent2.allowedSet.getValue().contains(event) && AppGlobals.disabledFlag) {
                    continue;
                }
                shownEvents.add(event);
            }
        }
        // The list is presized from the filtered event count, using 10 when the size is unknown.
        ArrayList pairs = new ArrayList<>(IterableUtils.sizeOrDefault(shownEvents, 10));
        for (Object o : shownEvents) {
            InputEvent2 event = (InputEvent2) o;
            // The comparator below casts each element to KotlinPair and reads its second value as
            // the display name.
            ReportTypeHelper.addPair(event.key, event.getTitle(), pairs);
        }
        // Sorted by display name, ignoring case
        LinkedHashMap playerActions = MapUtils.plus(first, MapUtils.toMap((Iterable) CollectionUtils.sortedWith(pairs, new Comparator() {
            @Override
            public final int compare(Object left, Object right) {
                String leftName = (String) ((KotlinPair) left).second;
                // The name is lower-cased with Locale.ROOT, so the order doesn't depend on the
                // device language. For example, "alpha" sorts before "Beta" because "beta" follows
                // "alpha". Empty names are compared as they are.
                String leftKey = leftName.length() != 0 ? leftName.toLowerCase(Locale.ROOT) : leftName;
                String rightName = (String) ((KotlinPair) right).second;
                return kotlin.comparisons.ComparisonsKt.compareValues(leftKey, rightName.length() != 0 ? rightName.toLowerCase(Locale.ROOT) : rightName);
            }
        })));
        if (context != null) {
            Map<String, Object> store = context.store;
            if (store != null) {
                // The map is stored only when a store exists, so the next call with the same
                // context returns it from the cache.
                store.put("playerActions", playerActions);
            }
        }
        return playerActions;
    }

    public static void appendItem(ActivityContext context, AppLifecycle selected, AppLifecycle originalItem) {
        // The second argument is rendered as the group, in a new sheet, with originalItem marked
        // as selected. Flags 16 has neither bit 4 nor bit 8 set, so nothing is cleared.
        renderItemsDefaults(context, selected, originalItem, null, 16);
    }

    public static boolean showNextItem(ActivityContext context, AppLifecycle item, OptionSheet optionSheet) {
        ArrayList mutableStack = context.menuStack;
        // An empty stack means there is no level to go back to. The method returns false and draws
        // nothing.
        if (mutableStack.isEmpty()) {
            return false;
        }
        AppLifecycle lastMenuItem = (AppLifecycle) CollectionUtils.removeLastOrNull(mutableStack);
        // remove() also drops the first remaining entry equal to the popped item. For example, a
        // stack [A, B, A] pops A and then loses the first A, leaving [B].
        mutableStack.remove(lastMenuItem);
        // The popped level is redrawn into the caller's sheet, with the item being left marked as
        // selected.
        renderItemsDefaults(context, lastMenuItem, item, optionSheet, 16);
        return true;
    }

    public static ArrayList buildRootItems(boolean reduced) {
        // There are 14 fixed slots. Slots that stay null are removed by filterNotNull at the end.
        AppLifecycle[] sections = new AppLifecycle[14];
        AppLifecycle firstItem;
        // While AppGlobals.disabledFlag is set, slot 0 stays empty and the root starts with the
        // general settings section.
        if (AppGlobals.disabledFlag) {
            firstItem = null;
        } else {
            // reduced is handed to the tap function of this first entry as well as deciding slots
            // 5 and 6.
            firstItem = new AppLifecycle(new SettingsLambda2(16), null, null, new r7(14), null, null, null, null, null, null, new ob0(12), null, null, new RootEntryTapFunction(reduced, 0), null, 16740333);
        }
        sections[0] = firstItem;

        AppLifecycle generalItem = new AppLifecycle(new je0(14), null, new ag0(13), new bg0(13), null, null, null, null, null, null, new cg0(12), null, null, new lg0(9), null, 16216037);
        List groupItems = Arrays.asList(new AppLifecycle[]{
            new AppLifecycle(new mg0(9), null, null, new SettingsValueFunction(11), null, Prefs.R0, null, new gg0(11), new SettingsValueFunction(12), null, CommonHandlers.b, null, null, null, null, 16247149),
            new AppLifecycle(new SettingsValueProvider(12), null, null, new je0(15), null, Prefs.Q0, null, new PlayerSettingsLabelFactory(14), null, null, new SettingsValueFunction2(11), null, null, null, null, 16248173),
            new AppLifecycle(new wf0(14), null, null, new ig0(11), null, Prefs.N4, null, new ye0(13), null, null, CommonHandlers.d, null, null, null, null, 16248173),
            new SettingsHeader(new ChoiceProvider(12)),
            DefaultSettingsSet.SettingsFactory.create(new gg0(10)),
            DefaultSettingsSet.SECONDARY,
            new AppLifecycle(new kg0(8), null, new sb0(10), new x7(16), null, null, null, null, null, null, CommonHandlers.c, null, null, new jh(14), null, 16740325),
            Scheduler.titleEntry(new ag0(12)),
            new SettingsHeader(new bg0(12), new cg0(11)),
            new AppLifecycle(new jh(22), null, null, null, null, null, Labels.d0, null, null, null, null, null, null, null, null, 16252669),
            new AppLifecycle(new lg0(8), null, null, null, null, null, Labels.B0, null, null, null, null, null, null, null, null, 16252669),
            new AppLifecycle(new sb0(19), null, null, new xh(18), null, null, Labels.y0, null, null, null, new x7(23), null, null, null, null, 16248557),
            new AppLifecycle(new jg0(9), null, null, null, null, Prefs.d3, null, null, null, null, null, null, null, null, null, 15728509)
        });
        // groupItem has children but no pref or action of its own, so isVisible hides it when none
        // of the rows in groupItems is visible.
        AppLifecycle groupItem = new AppLifecycle(new jg0(10), null, null, new sb0(17), null, null, null, null, null, null, null, groupItems, null, null, null, 16769005);
        List prefItems = Arrays.asList(new AppLifecycle[]{
            new AppLifecycle(new ii(19), null, null, new ji(21), null, Prefs.D4, null, new SettingsLabelFunction(23), null, null, null, null, new p7(23), null, null, 8371565),
            new AppLifecycle(new eh(21), null, new wh(20), new xh(18), null, Prefs.C4, null, null, null, null, null, null, new e20(19), null, null, 16695141),
            new AppLifecycle(new SettingsLambda2(22), null, null, null, null, Prefs.x0, null, null, null, null, new r7(20), null, new ob0(18), null, null, 16691069),
            new AppLifecycle(new hi(21), null, null, null, null, Prefs.A, null, null, null, null, new p5(24), null, new ji(22), null, null, 15708029),
            new AppLifecycle(new mg0(8), null, null, new SettingsValueProvider(11), null, Prefs.Q3, null, new PlayerSettingsLabelFactory(13), null, null, null, null, null, null, null, 15727981),
            new AppLifecycle(new SettingsValueFunction2(10), null, null, new wf0(13), null, Prefs.y1, null, new ig0(10), null, null, null, null, null, null, null, 15727981)
        });
        AppLifecycle prefGroup = new AppLifecycle(new xf0(12), null, null, new PlayerMenuSupplier(13), null, null, null, null, null, null, null, prefItems, null, null, null, 16244717);
        List settingsChildren = Arrays.asList(new AppLifecycle[]{generalItem, groupItem, new PresetTable(0), prefGroup,
            new AppLifecycle(new ye0(14), null, null, null, null, Prefs.a3, null, null, null, null, new ChoiceProvider(13), null, new kg0(9), null, null, 15708029)});
        // Slot 1 is a container over the general items, groupItem, a preset table, prefGroup and
        // one more pref row.
        sections[1] = new AppLifecycle(new PlayerMenuSupplier(12), null, null, new sb0(24), null, null, null, null, null, null, null, settingsChildren, null, null, null, 16769005);
        sections[2] = new DefaultSettingsSet();

        List nestedChildren = Arrays.asList(new AppLifecycle[]{
            new AppLifecycle(new ActionDispatcher6(4), null, null, new ph0(3), null, null, null, null, null, null, null, null, null, new qh0(2), null, 16744429),
            new AppLifecycle(new dh0(6), null, null, new ah0(8), null, null, null, null, null, null, null, null, null, new eh0(5), null, 16744429),
            new AppLifecycle(new ch0(7), null, null, new fh0(6), null, null, Labels.M, new gh0(6), null, null, new SettingsFunction(4), null, null, null, null, 16772333),
            new AppLifecycle(new sh0(3), null, null, new nh0(4), null, null, null, null, null, null, null, null, null, new th0(2), null, 16678893),
            new AppLifecycle(new hh0(6), null, null, new oh0(4), null, null, null, null, null, null, null, null, null, new gh0(5), null, 16744429),
            new AppLifecycle(new sh0(2), null, null, new nh0(3), null, Prefs.P4, null, new th0(1), null, null, new hh0(5), null, new oh0(3), null, null, 15707501)
        });
        // nestedGroup is listed first among the children of section 3.
        AppLifecycle nestedGroup = new AppLifecycle(new fh0(5), null, new SettingsFunction(3), new zg0(7), null, null, null, null, null, null, new bh0(7), nestedChildren, null, null, null, 16764901);
        List toggleItems = Arrays.asList(new AppLifecycle[]{
            new AppLifecycle(new kg0(27), null, null, new fh0(2), null, Prefs.W1, null, null, null, null, null, null, null, new SettingsFunction(0), null, 16678765),
            new AppLifecycle(new nh0(0), null, null, new mg0(28), null, Prefs.X1, null, null, null, null, null, null, null, new hh0(2), null, 16678765),
            new SettingsHeader(new oh0(0)),
            new AppLifecycle(new zg0(4), null, null, new bh0(4), null, Prefs.i0, null, null, null, null, null, null, null, new ActionDispatcher6(1), null, 16744301),
            new AppLifecycle(new ch0(4), null, null, new qh0(0), null, Prefs.j0, null, null, null, null, null, null, null, new dh0(4), null, 16744301),
            new AppLifecycle(new eh0(2), null, null, new rh0(0), null, Prefs.k0, null, new kg0(28), null, null, null, null, null, null, null, 16776557),
            new AppLifecycle(new fh0(3), null, null, new gh0(3), null, Prefs.l0, null, new SettingsFunction(1), null, null, null, null, null, null, null, 16776557)
        });
        List configChildren = Arrays.asList(new AppLifecycle[]{
            nestedGroup,
            new AppLifecycle(new lg0(29), null, null, new ah0(5), null, Prefs.V1, null, new zg0(5), null, null, null, null, null, new gh0(4), null, 16219501),
            new AppLifecycle(new bh0(6), null, null, new ActionDispatcher6(3), null, Prefs.D1, null, new ch0(6), null, null, new ph0(2), null, new gh0(2), null, null, 16756077),
            new SettingsHeader(new ph0(0)),
            new AppLifecycle(new nh0(1), null, null, new ah0(6), null, Prefs.a1, null, new oh0(2), new ah0(7), null, null, null, new eh0(4), null, null, 16759149),
            new AppLifecycle(new rh0(2), null, null, new uh0(0), null, Prefs.q4, null, new ActionDispatcher6(0), null, null, new ig0(29), null, new xf0(29), null, null, 16231789),
            new AppLifecycle(new dh0(3), null, null, new ah0(4), null, Prefs.r4, null, new eh0(1), null, null, new jh(15), null, new gg0(29), null, null, 16231789),
            new AppLifecycle(new sh0(0), null, null, new mg0(29), null, null, null, null, null, null, null, toggleItems, null, null, null, 16244717),
            new SettingsHeader(new hh0(3), new oh0(1)),
            new AppLifecycle(null, null, null, new bh0(5), null, null, Labels.J, null, null, null, null, null, new ActionDispatcher6(2), null, null, 16236271),
            new AppLifecycle(new ch0(5), null, null, new ph0(1), null, Prefs.O4, null, new qh0(1), null, null, new dh0(5), null, new eh0(3), null, null, 15707501),
            new AppLifecycle(new rh0(1), null, null, new kg0(29), null, Prefs.C1, null, new fh0(4), null, null, new SettingsFunction(2), null, new sh0(1), null, null, 16231789),
            new AppLifecycle(new nh0(2), null, null, null, null, null, Labels.W, null, null, null, null, null, null, null, null, 16252669),
            new AppLifecycle(new th0(0), null, null, new hh0(4), null, Prefs.w4, null, null, null, null, null, null, new zg0(6), null, null, 15712109)
        });
        sections[3] = new AppLifecycle(new bh0(3), null, null, new ch0(3), null, null, null, null, null, null, null, configChildren, null, null, null, 16769005);
        sections[4] = new PlayerDefaults();
        // When reduced is true, slots 5 and 6 stay null and drop out of the root.
        sections[5] = reduced ? null : new ToggleSection(true);
        sections[6] = reduced ? null : new ExtendedSection();
        sections[7] = new CommonSection();

        ArrayList extraItems = new ArrayList<>();
        // Items registered through MenuExtensions come first in the request section. Any
        // registered item whose pref is Prefs.Q1 is left out.
        for (Object o : (Iterable) MenuExtensions.getItems()) {
            if (((AppLifecycle) o).pref != Prefs.Q1) {
                extraItems.add(o);
            }
        }
        // CollectionUtils.plus appends the fixed request rows after the registered extras, and the
        // result is copied into a new ArrayList that becomes the section's children.
        ArrayList requestChildren = new ArrayList(CollectionUtils.plus(extraItems, (Iterable) Arrays.asList(new AppLifecycle[]{
            new AppLifecycle(new vh(26), null, null, new rh(10), null, Prefs.S4, null, new rh(27), null, null, null, null, null, null, null, 16252269),
            new AppLifecycle(new hi(25), null, new p5(28), new e20(12), null, null, null, null, null, null, new ji(27), null, null, new SettingsLabelFunction(27), null, 16216037),
            new SettingsHeader(new p7(27), new SettingsLambda2(27)),
            new AppLifecycle(new ii(25), null, null, new vh(27), null, Prefs.z1, null, null, null, null, new wh(26), null, null, null, null, 16248685),
            new AppLifecycle(new xh(23), null, new e20(25), new sb0(24), null, null, null, null, null, null, new x7(28), null, null, new jh(28), null, 16216037),
            new SettingsHeader(new oh5(1), new wh(25)),
            new AppLifecycle(new ob0(25), null, new eh(29), new vh(29), null, null, null, null, null, null, new wh(29), null, null, new xh(25), null, 16150501),
            new SettingsHeader(new xh(22), new e20(24)),
            new AppLifecycle(new sb0(23), null, null, new eh(13), null, Prefs.T, null, new x7(27), null, null, null, null, null, null, null, 16252269),
            Scheduler.titleEntry(new e20(26))
        })));
        sections[8] = new FullRequestConfig(new jh(27), null, null, new oh(28), null, null, null, null, null, null, CommonHandlers.d, requestChildren, null, null, null, 16240621);
        sections[9] = new PresetTable(1);
        sections[10] = new AuxSection();
        sections[11] = new SettingsDefaults3();
        sections[12] = defaultItems.invoke();
        sections[13] = new TrailingSection();
        // With reduced set and the disabled flag clear, slots 5 and 6 drop out, which leaves at
        // most 12 sections.
        List rootItems = kotlin.collections.ArraysKt.filterNotNull(sections);
        // The sections are copied into a fresh ArrayList, so callers get a mutable list of their
        // own.
        return new ArrayList(CollectionUtils.plus(EmptyList.INSTANCE, rootItems));
    }

    public static void renderItems(ActivityContext context, AppLifecycle group, AppLifecycle selected, OptionSheet sheet, boolean reopened) {
        // pendingAction is cleared on every call, even when the group turns out to be hidden and
        // nothing is shown.
        context.pendingAction = null;
        boolean visible = isVisible(context, group);
        List<AppLifecycle> children = group.children;
        // A hidden group, or one with null or empty children, returns here without resetting or
        // showing the sheet.
        if (visible) {
            Collection<AppLifecycle> collection = children;
            if (collection != null && !collection.isEmpty()) {
                if (sheet != null) {
                    // A reused sheet is reset first, so redrawing the same level doesn't append a
                    // second set of rows.
                    sheet.reset();
                }
                OptionSheet target;
                if (sheet == null) {
                    target = new OptionSheet(15, null, null, false);
                } else {
                    target = sheet;
                }
                Function1<ActivityContext, String> titleProvider = group.title;
                target.title = titleProvider != null
                        ? capitalize(titleProvider.invoke(context)) : null;
                List<String> path = new ArrayList<>();
                // The last menuStack entry is left out of the breadcrumbs because it is the level
                // being drawn. For example, a stack [Root, Player, Audio] gives the subtitle "Root
                // › Player". Entries without a title are skipped.
                for (AppLifecycle parent : (Iterable<AppLifecycle>) CollectionUtils.dropLast(context.menuStack, 1)) {
                    Function1<ActivityContext, String> parentTitle = parent.title;
                    String label = parentTitle != null ? capitalize(parentTitle.invoke(context)) : null;
                    if (label != null) {
                        path.add(label);
                    }
                }
                String pathText = CollectionUtils.joinToString(path, " \u203a ", null, null, null, 62);
                // An empty path, as at the top level, leaves the sheet with no subtitle rather
                // than an empty one.
                target.subtitle = pathText.length() == 0 ? null : pathText;
                // The back action holds this group and sheet, so going back can redraw from the
                // right level.
                target.onAction = new SettingsPageBackAction(context, group, target, 4);
                AppLifecycle oldGroup = (AppLifecycle) context.backGroup;
                if (oldGroup != null) {
                    // Set only when context.backGroup holds a group; that group is bound into the action.
                    target.icon = new KotlinPair<>(new IconRes(69), new BackToGroupAction(context, 6, oldGroup));
                }
                // The description comes first, followed by the lines from the notes provider. Null
                // results from either provider add nothing.
                List notes = new ArrayList();
                Function1<ActivityContext, CharSequence> descriptionProvider = group.description;
                if (descriptionProvider != null) {
                    CharSequence description = descriptionProvider.invoke(context);
                    if (description != null) {
                        notes.add(description);
                    }
                }
                Function1<ActivityContext, List<String>> notesProvider = group.notes;
                if (notesProvider != null) {
                    List<String> extraNotes = notesProvider.invoke(context);
                    if (extraNotes != null) {
                        notes.addAll(extraNotes);
                    }
                }
                if (!notes.isEmpty()) {
                    ArrayList lines = new ArrayList(IterableUtils.sizeOrDefault(notes, 10));
                    for (Object note : notes) {
                        lines.add(((CharSequence) note).toString());
                    }
                    OptionSheet.addSummary$default(target, joinLines(lines), null, 2);
                }
                // Rows are filtered before the shared redraw action is built, so that action knows
                // exactly which rows this pass showed.
                ArrayList visibleItems = new ArrayList<>();
                for (AppLifecycle child : children) {
                    if (isVisible(context, child)) {
                        visibleItems.add(child);
                    }
                }
                // One RedrawOnVisibilityChange, built from this pass's visible list, is shared by every toggle row
                // without an action.
                RedrawOnVisibilityChange redrawAction = new RedrawOnVisibilityChange(group, visibleItems, context, target);
                for (Object entry : visibleItems) {
                    AppLifecycle item = (AppLifecycle) entry;
                    Function1<ActivityContext, Map<String, String>> optionsProvider = item.options;
                    Function1<ActivityContext, ?> invokeAction = item.onClick;
                    // A header with a null title, or whose provider returns null, adds no row but
                    // still skips the rest of the loop body.
                    if (item.isHeader) {
                        Function1<ActivityContext, String> headerProvider = item.title;
                        if (headerProvider != null) {
                            String header = headerProvider.invoke(context);
                            if (header != null) {
                                target.addItem(capitalize(header));
                            }
                        }
                        continue;
                    }
                    Function1<ActivityContext, Object> iconValueProvider = item.icon;
                    Object iconValue = iconValueProvider != null ? iconValueProvider.invoke(context) : null;
                    KotlinPair iconPair;
                    // The icon provider may return an Integer, which is passed on as iconId, or an
                    // IconRes, which is passed on as icon. Any other value, like null, gives
                    // neither.
                    if (iconValue == null) {
                        iconPair = new KotlinPair<>(null, null);
                    } else if (iconValue instanceof Integer) {
                        iconPair = new KotlinPair<>(null, iconValue);
                    } else if (iconValue instanceof IconRes) {
                        iconPair = new KotlinPair<>(iconValue, null);
                    } else {
                        iconPair = new KotlinPair<>(null, null);
                    }
                    IconRes icon = (IconRes) iconPair.first;
                    Integer iconId = (Integer) iconPair.second;
                    // Without context.premiumEnabled, item.p rows show only a label and route taps to o4.
                    if (item.p && !context.premiumEnabled) {
                        Function1<ActivityContext, String> labelProvider = item.getTitle();
                        String label = labelProvider != null ? capitalize(labelProvider.invoke(context)) : null;
                        OptionSheet.addOption$default(target, label, null, null, false, false, icon, iconId, null, null, null, null, Objects2.equal(selected, item), null, null, false, null, null, null, new o4(context, group, item, 5), 513950);
                        continue;
                    }
                    // Rows are dispatched in order: a pref, then labels, then children, then rows
                    // without callbacks, then everything else. An item with both a pref and labels
                    // is drawn as a pref row.
                    Prefs pref = item.getPref();
                    if (pref != null) {
                        // Without context.premiumEnabled, a pref.g row shows the premium notice as its subtitle
                        // instead of a value.
                        if (pref.g && !context.premiumEnabled) {
                            Function1<ActivityContext, String> labelProvider = item.getTitle();
                            String label = labelProvider != null ? capitalize(labelProvider.invoke(context)) : null;
                            String localizedText = BaseApplication.GlobalAccess.getInstance().getString(R.string.feature_requires_premium);
                            OptionSheet.addOption$default(target, label, localizedText, null, false, false, icon, iconId, null, null, null, null, Objects2.equal(selected, item), null, null, false, null, null, null, new xc0(context, group, item, 0), 513948);
                            continue;
                        }
                        // With an action this is a checkbox row tapped through SwitchRowTapAction. Without one
                        // (the last branch), the toggle also gets the shared RedrawOnVisibilityChange.
                        if (pref.isSwitch && invokeAction != null) {
                            Function1<ActivityContext, String> labelProvider = item.getTitle();
                            String label = labelProvider != null ? capitalize(labelProvider.invoke(context)) : null;
                            Function1<ActivityContext, IconRes> iconFactory = item.getStateIcon();
                            IconRes stateIcon = iconFactory != null ? iconFactory.invoke(context) : null;
                            // The switch state is read from the pref while the row is built, so
                            // each redraw shows the stored value.
                            boolean currentBooleanValue = Prefs.readBooleanNow(item.getPref());
                            CharSequence subtitle = subtitleOf(context, item);
                            boolean isSelected = Objects2.equal(selected, item);
                            MenuInfo details = createDetails(context, item);
                            Boolean checked = currentBooleanValue;
                            OptionSheet.addOption$default(target, label, subtitle, null, false, false, null, null, stateIcon, null, null, checked, isSelected, details, null, false, null, null, null, new SwitchRowTapAction(context, item, group, selected, 0), 516988);
                        } else if (!pref.isSwitch) {
                            if (optionsProvider != null) {
                                String settingKey = Prefs.readStringNow(item.getPref());
                                Map<String, String> options = optionsProvider.invoke(context);
                                Function1<ActivityContext, String> labelProvider = item.getTitle();
                                String label = labelProvider != null ? capitalize(labelProvider.invoke(context)) : null;
                                Function1<ActivityContext, IconRes> iconFactory = item.getStateIcon();
                                IconRes stateIcon = iconFactory != null ? iconFactory.invoke(context) : null;
                                CharSequence subtitle = subtitleOf(context, item);
                                // The subtitle falls back from the subtitle providers to the
                                // display name of the stored key, then to the raw key. For
                                // example, a stored "2" with options {"2": "High"} shows "High",
                                // and a stored "9" that is not in the map shows "9".
                                if (subtitle == null) {
                                    subtitle = options.get(settingKey);
                                    if (subtitle == null) {
                                        subtitle = settingKey;
                                    }
                                }
                                // Whether the item has an onClick is passed to the row as a flag.
                                // The tap itself always goes to PrefChoicesAction, which opens the
                                // choices.
                                boolean hasAction = invokeAction != null;
                                OptionSheet.addOption$default(target, label, subtitle, null, false, false, icon, iconId, stateIcon, null, null, null, Objects2.equal(selected, item), createDetails(context, item), null, hasAction, null, null, null, new PrefChoicesAction(item, context, group, options, target, selected), 484892);
                                continue;
                            }
                            Function1<ActivityContext, String> labelProvider = item.getTitle();
                            String label = labelProvider != null ? capitalize(labelProvider.invoke(context)) : null;
                            Function1<ActivityContext, IconRes> iconFactory = item.getStateIcon();
                            IconRes stateIcon = iconFactory != null ? iconFactory.invoke(context) : null;
                            CharSequence subtitle = subtitleOf(context, item);
                            if (subtitle == null) {
                                // nullIfEmpty keeps an empty stored string from showing as a blank
                                // subtitle.
                                subtitle = AppUtils.nullIfEmpty(Prefs.readStringNow(item.getPref()));
                            }
                            OptionSheet.addOption$default(target, label, subtitle, null, false, false, icon, iconId, stateIcon, null, null, null, Objects2.equal(selected, item), createDetails(context, item), null, false, null, null, null, new PrefTextInputAction(item, context, group, selected, 1), 517660);
                            continue;
                        } else {
                            Function1<ActivityContext, String> labelProvider = item.getTitle();
                            String label = labelProvider != null ? capitalize(labelProvider.invoke(context)) : null;
                            Function1<ActivityContext, IconRes> iconFactory = item.getStateIcon();
                            IconRes stateIcon = iconFactory != null ? iconFactory.invoke(context) : null;
                            boolean currentBooleanValue = Prefs.readBooleanNow(item.getPref());
                            CharSequence subtitle = subtitleOf(context, item);
                            boolean isSelected = Objects2.equal(selected, item);
                            MenuInfo details = createDetails(context, item);
                            // The refresh callback gets the shared redraw action, so a toggle
                            // without onClick can redraw the level when it changes which rows are
                            // visible.
                            OptionSheet.addOption$default(target, label, subtitle, new SwitchRowRefresh(item, context, redrawAction, 1), false, false, null, null, stateIcon, null, null, currentBooleanValue, isSelected, details, null, false, null, null, null, new SwitchRowToggleAction(item, 1, context), 516984);
                        }
                    } else if (item.getLabels() != null) {
                        Labels labels = item.getLabels();
                        Function1<ActivityContext, String> labelProvider = item.getTitle();
                        String label = labelProvider != null ? capitalize(labelProvider.invoke(context)) : null;
                        // When the item has no title, the label falls back to
                        // labels.titleSupplier.
                        if (label == null) {
                            Action<String> labelFallback = labels.titleSupplier;
                            label = labelFallback != null ? capitalize(labelFallback.invoke()) : null;
                        }
                        // This is the same premium gate as on pref rows, but keyed on labels.i.
                        // The notice replaces the value as the subtitle.
                        if (labels.i && !context.premiumEnabled) {
                            String localizedText = BaseApplication.GlobalAccess.getInstance().getString(R.string.feature_requires_premium);
                            OptionSheet.addOption$default(target, label, localizedText, null, false, false, icon, iconId, null, null, null, null, Objects2.equal(selected, item), null, null, false, null, null, null, new j10(context, group, item, 1), 513948);
                        } else if (labels.isToggle && invokeAction != null) {
                            Function1<ActivityContext, IconRes> iconFactory = item.getStateIcon();
                            IconRes stateIcon = iconFactory != null ? iconFactory.invoke(context) : null;
                            boolean currentValue = labels.booleanValue();
                            CharSequence subtitle = subtitleOf(context, item);
                            boolean isSelected = Objects2.equal(selected, item);
                            MenuInfo details = createDetails(context, item);
                            Boolean checked = currentValue;
                            OptionSheet.addOption$default(target, label, subtitle, null, false, false, null, null, stateIcon, null, null, checked, isSelected, details, null, false, null, null, null, new LabelsSwitchRowTapAction(context, item, group, selected, 1), 516988);
                        } else if (labels.isToggle) {
                            Function1<ActivityContext, IconRes> iconFactory = item.getStateIcon();
                            IconRes stateIcon = iconFactory != null ? iconFactory.invoke(context) : null;
                            boolean currentValue = labels.booleanValue();
                            CharSequence subtitle = subtitleOf(context, item);
                            boolean isSelected = Objects2.equal(selected, item);
                            MenuInfo details = createDetails(context, item);
                            OptionSheet.addOption$default(target, label, subtitle, new LabelsSwitchRowRefresh(item, context, redrawAction, 1), false, false, null, null, stateIcon, null, null, currentValue, isSelected, details, null, false, null, null, null, new LabelsSwitchRowToggleAction(item, 4, context), 516984);
                        } else if (!labels.hasChoices && optionsProvider == null) {
                            Function1<ActivityContext, IconRes> iconFactory = item.getStateIcon();
                            IconRes stateIcon = iconFactory != null ? iconFactory.invoke(context) : null;
                            CharSequence subtitle = subtitleOf(context, item);
                            if (subtitle == null) {
                                subtitle = AppUtils.nullIfEmpty(labels.currentText());
                            }
                            OptionSheet.addOption$default(target, label, subtitle, null, false, false, icon, iconId, stateIcon, null, null, null, Objects2.equal(selected, item), createDetails(context, item), null, false, null, null, null, new LabelsTextInputAction(item, context, group, selected, 2), 517660);
                        } else {
                            String settingKey = labels.currentText();
                            Action<Map<String, String>> optionsSource = labels.options;
                            Map options;
                            // Options come from labels.options first, then from the item's
                            // provider, then from an empty map. With the empty map, the subtitle
                            // falls back to the raw current text.
                            if (optionsSource == null || (options = optionsSource.invoke()) == null) {
                                if (optionsProvider != null) {
                                    options = optionsProvider.invoke(context);
                                } else {
                                    options = EmptyAttributes.INSTANCE;
                                }
                            }
                            Function1<ActivityContext, IconRes> iconFactory = item.getStateIcon();
                            IconRes stateIcon = iconFactory != null ? iconFactory.invoke(context) : null;
                            CharSequence subtitle = subtitleOf(context, item);
                            if (subtitle == null) {
                                subtitle = (String) options.get(settingKey);
                                if (subtitle == null) {
                                    subtitle = settingKey;
                                }
                            }
                            boolean hasAction = invokeAction != null;
                            OptionSheet.addOption$default(target, label, subtitle, null, false, false, icon, iconId, stateIcon, null, null, null, Objects2.equal(selected, item), createDetails(context, item), null, hasAction, null, null, null, new LabelsChoicesAction(context, group, item, options, target, 2), 484892);
                        }
                    } else if (item.children != null) {
                        Function1<ActivityContext, String> labelProvider = item.getTitle();
                        String label = labelProvider != null ? capitalize(labelProvider.invoke(context)) : null;
                        Function1<ActivityContext, IconRes> iconFactory = item.getStateIcon();
                        // A submenu row uses state-icon code 24 when the item has no state-icon
                        // provider. Plain rows use 23 and action rows use 22, so the three kinds
                        // can be told apart.
                        int iconCode = iconFactory != null ? iconFactory.invoke(context).unbox() : 24;
                        CharSequence subtitle = subtitleOf(context, item);
                        boolean isSelected = Objects2.equal(selected, item);
                        MenuInfo details = createDetails(context, item);
                        // SettingsRowAction gets the sheet here, so opening the child level can
                        // reuse the same sheet.
                        OptionSheet.addOption$default(target, label, subtitle, null, false, false, icon, iconId, IconRes.box(iconCode), null, null, null, isSelected, details, null, false, null, null, null, new SettingsRowAction(item, context, group, target, 3), 484892);
                    } else if (item.onChanged == null && invokeAction == null) {
                        Function1<ActivityContext, String> labelProvider = item.getTitle();
                        String label = labelProvider != null ? capitalize(labelProvider.invoke(context)) : null;
                        Function1<ActivityContext, IconRes> iconFactory = item.getStateIcon();
                        int iconCode = iconFactory != null ? iconFactory.invoke(context).unbox() : 23;
                        CharSequence subtitle = subtitleOf(context, item);
                        boolean isSelected = Objects2.equal(selected, item);
                        MenuInfo details = createDetails(context, item);
                        OptionSheet.addOption$default(target, label, subtitle, null, false, false, icon, iconId, IconRes.box(iconCode), null, null, null, isSelected, details, null, false, null, null, null, new PlainRowRedrawAction(context, group, target, 5), 484892);
                    } else {
                        Function1<ActivityContext, String> labelProvider = item.getTitle();
                        String label = labelProvider != null ? capitalize(labelProvider.invoke(context)) : null;
                        Function1<ActivityContext, IconRes> iconFactory = item.getStateIcon();
                        int iconCode = iconFactory != null ? iconFactory.invoke(context).unbox() : 22;
                        CharSequence subtitle = subtitleOf(context, item);
                        boolean isSelected = Objects2.equal(selected, item);
                        MenuInfo details = createDetails(context, item);
                        // Here SettingsRowAction gets the selected item instead of the sheet, with
                        // the variant argument 2 rather than 3.
                        OptionSheet.addOption$default(target, label, subtitle, null, false, false, icon, iconId, IconRes.box(iconCode), null, null, null, isSelected, details, null, false, null, null, null, new SettingsRowAction(item, context, group, selected, 2), 517660);
                    }
                }
                // The reopened flag is copied to the sheet before it is shown. DeferredRenderTask
                // passes true, and the other callers shown here pass false.
                target.selectionPending = reopened;
                target.show(context.activity);
            }
        }
    }

    public static void renderItemsDefaults(ActivityContext context, AppLifecycle group, AppLifecycle selected, OptionSheet sheet, int flags) {
        // Bit 4 clears selected and bit 8 clears sheet before rendering. For example, flags 12
        // clears both, while 16 clears neither and so passes both through.
        if ((flags & 4) != 0) {
            selected = null;
        }
        if ((flags & 8) != 0) {
            sheet = null;
        }
        renderItems(context, group, selected, sheet, false);
    }

    public static void showSettings(Activity callback) {
        new ArrayList<>();
        BaseApplication instance = BaseApplication.instance;
        instance.isSupported();
        Prefs simplifiedMode = Prefs.C0;
        Prefs.checkNotNull(simplifiedMode);
        simplifiedMode.readLong(true);
        UiUtils.isFeatureUnlocked(UiUtils.INSTANCE);
        Prefs providerLock = Prefs.u0;
        providerLock.readBoolean(true);
        ProviderRegistry.hasProviders();
        // While AppGlobals.disabledFlag is set, the settings menu is not opened and no message is
        // shown.
        if (AppGlobals.disabledFlag) {
            return;
        }
        // The provider lock and the simplified-mode check only apply when providers are
        // registered. Without them, the menu opens directly.
        if (ProviderRegistry.hasProviders()) {
            // A set provider lock shows the restricted-access message with the settings-provider
            // label in parentheses, and the menu stays closed.
            if (providerLock.readBoolean(true)) {
                Context context = BaseApplication.instance;
                String string = context.getString(R.string.access_restricted);
                Context context2 = BaseApplication.instance;
                UiUtils.showMessage(UiUtils.INSTANCE, callback,
                        TextConcat.join4(string, " (", context2.getString(R.string.settings_provider), ")"));
                return;
            }
            // The stored long is narrowed to int and compared with zero. A negative result shows
            // the restricted-access message with the simplified-mode label.
            if (((int) simplifiedMode.readLong(true)) < 0) {
                Context context3 = BaseApplication.instance;
                String string2 = context3.getString(R.string.access_restricted);
                Context context4 = BaseApplication.instance;
                UiUtils.showMessage(UiUtils.INSTANCE, callback,
                        TextConcat.join4(string2, " (", context4.getString(R.string.simplified_mode), ")"));
                return;
            }
        }
        DialogHelper.openMenu(new ShowSettingsRootAction(4, callback), callback);
    }

    public static void renderSubmenu(ActivityContext context, AppLifecycle item, AppLifecycle original, Map options, OptionSheet optionSheet, Prefs pref, Labels labels, boolean skipLock) {
        // The lock id on original takes priority, and item's lock id is used only when original
        // has none.
        Integer lockId = original.lockId;
        if (lockId == null) {
            lockId = item.lockId;
        }
        // The lock is consulted only when skipLock is false and DialogHelper reports the id as
        // enabled. Otherwise the list is drawn straight away.
        if (!skipLock && lockId != null) {
            if (DialogHelper.isEnabled(lockId)) {
                // When routed through the lock, this call renders nothing; UnlockedSubmenuAction receives every
                // argument.
                DialogHelper.runOrPrompt(lockId, new UnlockedSubmenuAction(context, item, original, options, optionSheet, pref, labels), context.activity);
                return;
            }
        }
        // The current value comes from the pref first, then from labels. It decides which row is
        // checked and what the manual entry starts with.
        String current = null;
        if (pref != null) {
            current = pref.readString(true);
        }
        if (current == null) {
            if (labels != null) {
                current = labels.currentText();
            }
        }
        // The key list from original.j is used below to lock individual options.
        Function1<ActivityContext, List<String>> premiumKeysProvider = original.j;
        List<String> premiumKeys = premiumKeysProvider != null ? premiumKeysProvider.invoke(context) : null;
        optionSheet.reset();
        Function1<ActivityContext, String> headerProvider = original.title;
        String capitalized = headerProvider != null
                    ? capitalize(headerProvider.invoke(context))
                    : null;
        // When original has no title, the title falls back to labels.titleSupplier. With neither,
        // the sheet has no title.
        if (capitalized == null) {
            capitalized = labels != null && labels.titleSupplier != null
                        ? capitalize(labels.titleSupplier.invoke()) : null;
        }
        optionSheet.title = capitalized;
        // The path is menuStack without its last entry, plus item, with any entry identical to the
        // stack's last one dropped. For example, a stack [Root, Player] with item Audio gives
        // "Root › Audio".
        ArrayList parents = CollectionUtils.plusElement((Collection) CollectionUtils.dropLast(context.menuStack, 1), item);
        List pathItems = new ArrayList();
        for (Object parent : parents) {
            if (((AppLifecycle) parent) != CollectionUtils.lastOrNull(context.menuStack)) {
                pathItems.add(parent);
            }
        }
        List<String> path = new ArrayList<>();
        for (Object pathItem : pathItems) {
            Function1<ActivityContext, String> parentTitle = ((AppLifecycle) pathItem).title;
            String label = parentTitle != null
                        ? capitalize(parentTitle.invoke(context))
                        : null;
            if (label != null) {
                path.add(label);
            }
        }
        String pathText = CollectionUtils.joinToString(path, " \u203a ", null, null, null, 62);
        optionSheet.subtitle = pathText.length() == 0 ? null : pathText;
        optionSheet.onAction = new SettingChoicesBackAction(context, item, original, optionSheet, 3);
        Function1<ActivityContext, List<String>> notesProvider = original.notes;
        // Unlike renderItems, only the notes provider feeds the summary here. The description is
        // not shown.
        List<String> notes = notesProvider != null ? notesProvider.invoke(context) : null;
        Collection<String> collection = notes;
        if (collection != null && !collection.isEmpty()) {
            OptionSheet.addSummary$default(optionSheet, joinLines(notes), null, 2);
        }

        // The default value, taken from the pref or else from labels.storedText(), picks the
        // option row that gets the marker icon.
        String value = null;
        if (pref != null) {
            value = pref.defaultText();
        }
        if (value == null) {
            if (labels != null) {
                value = labels.storedText();
            }
        }
        for (Object option : options.entrySet()) {
            Map.Entry entry = (Map.Entry) option;
            // Without context.premiumEnabled, premium keys show as locked rows with the premium notice. They
            // tap through hd0 and have no check state.
            if (premiumKeys != null && premiumKeys.contains(entry.getKey()) && !context.premiumEnabled) {
                CharSequence name = (CharSequence) entry.getValue();
                Context appContext = BaseApplication.instance;
                OptionSheet.addOption$default(optionSheet, name, appContext.getString(R.string.feature_requires_premium), null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new hd0(context, item, original, 0), 516092);
                continue;
            }
            // The marker icon shows the default, while the checked state shows the current value.
            // For example, with default "auto" and current "high", the "auto" row gets the icon
            // and the "high" row gets the check.
            IconRes marker = Objects2.equal(value, entry.getKey()) ? new IconRes(45) : null;
            OptionSheet.addOption$default(optionSheet, (String) entry.getValue(), null, null, false, false, null, null, marker, null, null, Objects2.equal(entry.getKey(), current), false, null, null, false, null, null, null, new ChoiceSelectedAction(pref, entry, labels, original, context, item, optionSheet), 490366);
        }
        // With hasFilter, the sheet also offers manual entry, starting from the current value and
        // checked against the option keys.
        if (original.hasFilter) {
            String title = optionSheet.title;
            optionSheet.showManualEntry(context.activity, title != null ? title : "", current, (Collection) options.keySet(), new ShowEntryPageAction(context, item, original, 3), new ManualEntryCallback(pref, labels, original, context, item));
        }
        optionSheet.show(context.activity);
    }

    public static void renderSubmenuDefaults(ActivityContext context, AppLifecycle item, AppLifecycle original, Map options, OptionSheet optionSheet, Prefs pref, Labels labels, int flags) {
        // Bit 32 drops pref and bit 64 drops labels. The lock is never skipped from this entry
        // point.
        if ((flags & 32) != 0) {
            pref = null;
        }
        if ((flags & 64) != 0) {
            labels = null;
        }
        renderSubmenu(context, item, original, options, optionSheet, pref, labels, false);
    }

    public static MenuInfo createDetails(ActivityContext context, AppLifecycle item) {
        // A null details provider gives rows no details at all, rather than an empty MenuInfo.
        return item.details == null ? null : new MenuInfo(item, context);
    }

    // Upper-cases the first character, leaving the rest unchanged
    private static String capitalize(String text) {
        // Null and empty strings are returned unchanged.
        if (text != null && text.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = text.charAt(0);
            text = TextConcat.appendTail(builder,
                    Character.isLowerCase(first) ? kotlin.text.CharsKt.titlecase(first, Locale.getDefault())
                    : String.valueOf(first), text, 1);
        }
        return text;
    }

    // Primary subtitle provider first, then the fallback one
    private static CharSequence subtitleOf(ActivityContext context, AppLifecycle item) {
        Function1<ActivityContext, CharSequence> charSequenceProvider = item.getSubtitle();
        CharSequence subtitle;
        // A primary provider that returns null also falls through to the description provider, not
        // just a missing one.
        if (charSequenceProvider == null || (subtitle = charSequenceProvider.invoke(context)) == null) {
            Function1<ActivityContext, CharSequence> fallbackCharSequenceProvider = item.getDescription();
            if (fallbackCharSequenceProvider != null) {
                subtitle = fallbackCharSequenceProvider.invoke(context);
            } else {
                subtitle = null;
            }
        }
        return subtitle;
    }

    /** The feature flags as their callers reach them. */
    public static final FeatureFlags features = new FeatureFlags();
    /**
     * Every alias holds the same instance, so defaultBundle is one shared Bundle whichever name
     * reaches it.
     */
    public static final FeatureFlags featureFlags = features;
    public static final FeatureFlags state = features;
    public static final FeatureFlags flags = features;
    public static final FeatureFlags instance = features;
    public static final FeatureFlags defaults = features;
    public static final FeatureFlags settings = features;
    public static final FeatureFlags current = features;

    /**
     * The settings items other parts add to the request section (the menu builder reads getItems() and
     * leaves out those on Prefs.Q1). A holder: the items are those added to it, none by default.
     */
    public static final class MenuExtensions {
        /**
         * The list is copy-on-write, so buildRootItems can iterate it while other code adds items
         * without a ConcurrentModificationException.
         */
        public static final java.util.List<AppLifecycle> items = new java.util.concurrent.CopyOnWriteArrayList<>();

        public static void add(AppLifecycle item) {
            items.add(item);
        }

        public static java.util.List<AppLifecycle> getItems() {
            // The live list is returned, not a copy, so items added later show up in the next
            // buildRootItems call.
            return items;
        }
    }

    public static final class FeatureFlags {

        /**
         * The optional features (multi-view, the restricted-mode menus) come with premium: the
         * premium manager writes this from the licence state, and it stays off until the licence holds.
         */
        public static boolean enabled;

        public static boolean enableHistory = true;

        /** The extras handed on by default (SwitchSupplier kind 9): none are set in the tree, so it is empty. */
        public final android.os.Bundle defaultBundle = new android.os.Bundle();

        /*
         * Read as visibility tests: label by DefaultSettingsSet's Prefs.MAIN_CHOICE_THIRD entry,
         * extendedEnabled by ConfigInvoker's extended entry. Nothing in the tree sets or names what
         * they stand for, so they hold the plainest reading: the entries show.
         */
        public static boolean label = true;

        public static boolean extendedEnabled = true;

        /**
         * This and the next two flags are computed once, when the class initializes. Later changes
         * to AppGlobals.disabledFlag don't reach them.
         */
        public static final boolean isNotRestricted = !AppGlobals.disabledFlag;

        public static final boolean allowAll = !AppGlobals.disabledFlag;

        public static final boolean allowMenus = !AppGlobals.disabledFlag;

        public static final EmptyList defaultIcon = EmptyList.INSTANCE;

        public static boolean enableSort = true;

        /**
         * The two aliases point at the same shared singletons as the fields they copy.
         */
        public static final EmptyList defaultIconAlias = defaultIcon;

        public static final EmptyAttributes emptyIcon = EmptyAttributes.INSTANCE;

        public static boolean enableSearch = true;

        /** Several user profiles (ProfileManager): a feature of the app like search and sorting, on. */
        public static final boolean multiProfile = true;

        public static final EmptyAttributes fallbackIcon = emptyIcon;

        public static boolean showHints = true;

        public static boolean featureFlagK;

        /**
         * showTitles and showDetails copy allowMenus at initialization, so they follow the
         * disabled flag only as it stood then.
         */
        public static final boolean showTitles = ActionMenus.FeatureFlags.allowMenus;

        public static final boolean enableFilter = true;

        public static final boolean showDetails = ActionMenus.FeatureFlags.allowMenus;

        public static final boolean enableFavorites = true;

        /** The flags above are fixed once the class initializes (ProviderLabelResolver 20 reads it). */
        public static final boolean initialized = true;
    }

}
