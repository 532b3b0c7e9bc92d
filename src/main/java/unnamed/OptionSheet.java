/*
 * Builds and shows a D-pad option sheet. Callers add items, headlines and summary lines, then call
 * show, which drops headlines with nothing under them and either creates the dialog or rebinds the
 * one already open. SheetViews finds the dialog's views and builds the DpadListController. Inside
 * it, ItemAdapter draws each Item row and drives its countdown, while KeyHandler routes key
 * presses to item callbacks, arrow filters or cancel. When forceSync is set, callbacks run with
 * UiFlags.syncMode switched on and the old value restored afterwards. A static monitor list lets
 * resetMonitors close registered sheets in one pass.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

public final class OptionSheet {
    /**
     * Holder of the shown dialog, created by the first show and reused by later ones; it stays
     * null until then, and isShowing and dismiss allow for that.
     */
    public OptionDialog dialog;
    /**
     * When non-empty, this text takes precedence over summaryLines in bindViews.
     */
    public SpannableStringBuilder summary;
    /**
     * When set, focusList first tries to focus the footer view, provided it is visible.
     */
    public boolean focusOnShow;
    /**
     * Created by the SheetViews constructor, so it is null until the views exist; bindViews, reset
     * and focusList use it without a null check.
     */
    public DpadListController<Item> controller;
    public Activity activity;
    /**
     * Icon shown in iconView together with the action that PairRunnable-style callers run; null
     * hides the icon view in bindViews.
     */
    public KotlinPair<IconRes, ? extends Action<UnitObject>> icon;
    /**
     * Set in bindViews to the current time plus TaskUtils.retryDelay. Countdown code adds the same
     * offset to its own clock, so the offset cancels out and only the elapsed milliseconds since
     * binding remain.
     */
    public long startTime;
    /**
     * Consulted by cancel: a FALSE result makes cancel close the sheet without running onAction.
     */
    public Action<Boolean> enabledCheck;
    /**
     * Run by show only when no items remain after headline pruning.
     */
    public Action<UnitObject> onDismiss;
    public SheetViews views;
    /**
     * Set by the first fresh key press while any item has a countdown; bindHolder then hides the
     * progress and the countdown ticks stop. bindViews clears it again.
     */
    public boolean actionPending;
    public String subtitle;
    /**
     * One-shot flag read and cleared by show: when the dialog already exists, the list keeps its
     * scroll position across the rebind.
     */
    public boolean selectionPending;
    /**
     * Preferred row to select on the next bindViews, used only if still in items and cleared after
     * that bind.
     */
    public Item lastItem;
    public Item previousItem;
    public String title;
    /**
     * Set from the constructor's bit 4, which has no matching argument. It decides whether the
     * footer shows, how the left and right arrows act, and whether the enter animation runs.
     */
    public boolean dismissOnBack;
    /**
     * When true, each item, key-filter and cancel callback runs with UiFlags.syncMode forced on,
     * then restored in a finally block.
     */
    public final boolean forceSync;
    /**
     * Rows in display order; show removes dangling headlines from this list in place.
     */
    public final ArrayList<Item> items;
    public final ArrayList<String> summaryLines;
    /**
     * Joins summary lines in bindViews when they are not joined with "; ".
     */
    public String separator;
    /**
     * Lazily built list of icon colors; bindHolder indexes it with values 0 to 3.
     */
    public final SynchronizedLazyImpl colors;
    /**
     * Checked first in KeyHandler.onKey; a true result swallows the key.
     */
    public final UiUtils.KeyRepeatGuard keyMatcher;
    /**
     * Run by cancel 50 ms after the sheet is dismissed.
     */
    public Action<UnitObject> onAction;
    /**
     * Lets arrow keys fall back to cancel when no item filter handles them.
     */
    public boolean allowFallback;

    /** The shared instance that Kotlin callers reach the static members through. */
    public static final ConfirmDialogs companion = new ConfirmDialogs();

    /**
     * Sheets that show data of one provider register here with the provider's tag, so that a
     * provider switch can close them before they act on stale entries.
     */
    private static final ArrayList<Monitor> monitors = new ArrayList<>();

    /** A registered sheet, the tag it watches and what to run when it is closed by a reset. */
    public static final class Monitor {
        public final OptionSheet sheet;
        public final String tag;
        public final Action<UnitObject> onReset;

        public Monitor(OptionSheet sheet, String tag, Action<UnitObject> onReset) {
            this.sheet = sheet;
            this.tag = tag;
            this.onReset = onReset;
        }
    }

    /**
     * Registers the sheet under tag. A sheet registered again replaces its earlier entry. Bit 2 of
     * defaults leaves onReset unset.
     */
    public static void addMonitor$default(OptionSheet sheet, String tag, Action<UnitObject> onReset, int defaults) {
        // Other bits of defaults are ignored; tag is always kept.
        addMonitor(sheet, tag, (defaults & 2) != 0 ? null : onReset);
    }

    public static void addMonitor(OptionSheet sheet, String tag, Action<UnitObject> onReset) {
        // The list is static and shared by every sheet, so additions and the reset copy are made
        // under its own lock.
        synchronized (monitors) {
            Iterator<Monitor> it = monitors.iterator();
            while (it.hasNext()) {
                // Matches by identity, so each sheet holds at most one registration and the tag of
                // the newest call wins.
                if (it.next().sheet == sheet) {
                    it.remove();
                }
            }
            // Appended last, so resetMonitors handles sheets in the order of their latest
            // registration.
            monitors.add(new Monitor(sheet, tag, onReset));
        }
    }

    /**
     * Closes every registered sheet that is still showing and runs its onReset, then forgets all
     * registrations. Called after the active provider changes.
     */
    public static void resetMonitors() {
        ArrayList<Monitor> current;
        // The list is copied and cleared under the lock, and the callbacks then run outside it. A
        // callback may register a sheet again without blocking or disturbing the loop, and such
        // new registrations survive this reset.
        synchronized (monitors) {
            current = new ArrayList<>(monitors);
            monitors.clear();
        }
        for (Monitor monitor : current) {
            // Only a showing sheet is dismissed, but onReset runs for every registration that has
            // one.
            if (monitor.sheet.isShowing()) {
                monitor.sheet.dismiss();
            }
            if (monitor.onReset != null) {
                monitor.onReset.invoke();
            }
        }
    }

    /**
     * What the callbacks of a checkable item see: they report the new check state through it.
     */
    public interface Listener {
        void setChecked(boolean checked);

        /** A null state counts as unchecked. */
        default void onChecked(Boolean checked) {
            setChecked(checked != null && checked);
        }

        /**
         * Forwards the new state unchanged to setChecked.
         */
        default void onResult(boolean checked) {
            setChecked(checked);
        }
    }

    public OptionSheet() {
        // 15 sets bits 1, 2, 4 and 8: no title, no onAction, dismissOnBack false, and forceSync
        // copied from UiFlags.syncMode at construction.
        this(15, null, null, false);
    }

    // Bits of "defaults" mark arguments that take their default value.
    public OptionSheet(int defaults, Action<UnitObject> onAction, String title, boolean forceSync) {
        // Bit 8 replaces the forceSync argument with the global sync mode as it is right now;
        // later changes to UiFlags.syncMode do not affect this sheet.
        boolean sync = (defaults & 8) != 0 ? UiFlags.syncMode : forceSync;
        String titleValue = (defaults & 1) != 0 ? null : title;
        Action<UnitObject> action = (defaults & 2) != 0 ? null : onAction;
        // dismissOnBack is true unless bit 4 is set; no argument supplies it.
        boolean dismissOnBackValue = (defaults & 4) == 0;
        this.title = titleValue;
        this.dismissOnBack = dismissOnBackValue;
        this.forceSync = sync;
        items = new ArrayList<>();
        summaryLines = new ArrayList<>();
        // Default separator for joining summary lines; callers may change it before show.
        separator = " ";
        OrientationFactory factory = new OrientationFactory(8, this);
        colors = new SynchronizedLazyImpl<>(factory);
        keyMatcher = new UiUtils.KeyRepeatGuard();
        this.onAction = action;
        this.allowFallback = true;
    }

    /**
     * Runs a chosen item, whether picked by the user or triggered by a countdown that ran out.
     * Enabled items without beforeSelect close the sheet and have their task posted. All other
     * items keep the sheet open and run itemCallback straight away.
     */
    public static final void runItemAction(OptionSheet sheet, Activity activity, Item item) {
        // For example, an enabled item with no beforeSelect gives closeFirst true, so the sheet is
        // dismissed before anything else happens.
        boolean closeFirst = item.enabled && item.beforeSelect == null;
        if (closeFirst) {
            sheet.dismiss();
        }
        // Premium items end in this branch: they show a prompt or a message and return without
        // running itemCallback here.
        if (item.premium) {
            PremiumCallback callback;
            // The PremiumCallback exists only when the sheet was already closed above; otherwise
            // null is passed on.
            if (!closeFirst) {
                callback = null;
            } else {
                callback = new PremiumCallback(sheet, item, activity, 3);
            }
            PremiumPrompt prompt = PremiumGate.prompt;
            // A registered prompt takes over completely, receiving the activity and the callback.
            if (prompt != null) {
                prompt.invoke(activity, callback);
                return;
            }
            // Without a prompt, the manager is checked, the callback runs, and the user sees the
            // premium-required message.
            BaseApplication.companion.getManager().check();
            HashMap<String, String> properties = AppGlobals.properties;
            if (callback != null) {
                callback.invoke();
            }
            UiUtils.showMessage(UiUtils.INSTANCE, activity,
                    BaseApplication.instance.getString(R.string.feature_requires_premium));
            return;
        }
        if (closeFirst) {
            // The delay is -1, so the task is always posted with no delay. It therefore runs after
            // the current event finishes, by which point the dismissal has taken effect.
            long delay = -1L;
            ItemClickTask task = new ItemClickTask(item, sheet);
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(task);
                return;
            }
            TaskUtils.mainHandler.getValue().postDelayed(task, delay);
            return;
        }
        // An item that kept the sheet open runs its callback inline. With forceSync, the finally
        // block restores the old mode even if the callback throws.
        if (sheet.forceSync) {
            // run the callback with sync mode on, then restore the previous mode
            boolean previous = UiFlags.syncMode;
            UiFlags.syncMode = true;
            try {
                Action callback = item.itemCallback;
                if (callback != null) {
                    callback.invoke();
                }
            } finally {
                UiFlags.syncMode = previous;
            }
            return;
        }
        Action callback = item.itemCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    // Bits of "defaults" mark arguments that take their default value.
    /** The same call under the name most callers use. */
    public static void addOption(OptionSheet sheet, CharSequence label, CharSequence detail,
            Function1 beforeSelect, boolean checked, boolean premiumOnly, IconRes leadingIconRes, Integer checkIconRes,
            IconRes trailingIconRes, Integer tintOverride, Integer backgroundColor, Boolean checkState,
            boolean isDefault, Action onClick, TimeoutMs countdown, boolean enabled, Function1 onPreview,
            Function1 onKeyFilter, Action onLongClick, Action action, int defaults) {
        // Forwards every argument and the defaults mask unchanged.
        addOption$default(sheet, label, detail, beforeSelect, checked, premiumOnly, leadingIconRes, checkIconRes,
                trailingIconRes, tintOverride, backgroundColor, checkState, isDefault, onClick, countdown, enabled,
                onPreview, onKeyFilter, onLongClick, action, defaults);
    }

    /**
     * Builds one Item from the arguments and appends it to sheet.items. Bits of defaults mark
     * arguments that take their default value: 2 detail, 4 beforeSelect, 8 checked, 0x10
     * premiumOnly, 0x20 to 0x200 the icons and colors, 0x400 checkState, 0x800 isDefault, 0x1000
     * onClick, 0x2000 premium, 0x4000 countdown, 0x8000 enabled, 0x10000 onPreview, 0x20000 key
     * filter, 0x40000 long click. The label and action are always used.
     */
    public static void addOption$default(OptionSheet sheet, CharSequence label, CharSequence detail,
            Function1 beforeSelect, boolean checked, boolean premiumOnly, IconRes leadingIconRes, Integer checkIconRes,
            IconRes trailingIconRes, Integer tintOverride, Integer backgroundColor, Boolean checkState,
            boolean isDefault, Action onClick, TimeoutMs countdown, boolean enabled, Function1 onPreview,
            Function1 onKeyFilter, Action onLongClick, Action action, int defaults) {
        Boolean premiumDefault = Boolean.TRUE;
        CharSequence detailValue = (defaults & 2) != 0 ? null : detail;
        Function1 beforeSelectValue = (defaults & 4) != 0 ? null : beforeSelect;
        boolean checkedValue = (defaults & 8) != 0 ? false : checked;
        if ((defaults & 0x10) != 0) {
            premiumOnly = false;
        }
        IconRes leadingIcon = (defaults & 0x20) != 0 ? null : leadingIconRes;
        Integer checkIcon = (defaults & 0x40) != 0 ? null : checkIconRes;
        IconRes trailingIcon = (defaults & 0x80) != 0 ? null : trailingIconRes;
        Integer tint = (defaults & 0x100) != 0 ? null : tintOverride;
        Integer background = (defaults & 0x200) != 0 ? null : backgroundColor;
        Boolean checkStateValue;
        if ((defaults & 0x400) != 0) {
            checkStateValue = null;
        } else {
            checkStateValue = checkState;
        }
        boolean isDefaultValue = (defaults & 0x800) != 0 ? false : isDefault;
        Action onClickValue = (defaults & 0x1000) != 0 ? null : onClick;
        TimeoutMs countdownValue = (defaults & 0x4000) != 0 ? null : countdown;
        // A set 0x8000 bit means enabled, so most callers produce enabled items.
        boolean enabledValue = (defaults & 0x8000) != 0 ? true : enabled;
        Function1 onPreviewValue = (defaults & 0x10000) != 0 ? null : onPreview;
        Function1 keyFilter = (defaults & 0x20000) != 0 ? null : onKeyFilter;
        // premium stays TRUE unless bit 0x2000 is set, which makes the item premium-gated. For
        // example, mask 507870 (0x7BFDE) sets 0x2000 and 0x10 and clears 0x20 and 0x4000. That
        // yields a non-premium item that keeps its leading icon and countdown.
        Boolean premium = (defaults & 0x2000) != 0 ? null : premiumDefault;
        Action longClick = (defaults & 0x40000) != 0 ? null : onLongClick;
        if (premiumOnly) {
            boolean debugEnabled = BuildFlags.debugEnabled;
        }
        Item item = new Item();
        item.label = label;
        item.detail = detailValue;
        item.onPreview = onPreviewValue;
        item.onKeyFilter = keyFilter;
        item.onLongClick = longClick;
        item.itemCallback = action;
        item.beforeSelect = beforeSelectValue;
        item.checked = checkedValue;
        item.leadingIconRes = leadingIcon;
        // A non-null check state marks the item checkable and replaces any given check icon with
        // getItemLayout(state), the same rule Item.setChecked uses. bindHolder compares against
        // these two icons to choose the color.
        if (checkStateValue != null) {
            item.hasCheckState = true;
            boolean state = checkStateValue;
            checkIcon = UiUtils.getItemLayout(state);
        }
        item.checkIconRes = checkIcon;
        item.trailingIconRes = trailingIcon;
        item.tintOverride = tint;
        item.backgroundColor = background;
        item.isDefault = isDefaultValue;
        item.onClick = onClickValue;
        boolean requiresPremium;
        // An explicit premium value wins. premiumOnly matters only when bit 0x2000 clears it, and
        // then the item is gated only while the user is not premium.
        if (premium != null) {
            requiresPremium = premium;
        } else if (premiumOnly) {
            requiresPremium = !BaseApplication.instance.isPremium();
        } else {
            requiresPremium = false;
        }
        item.premium = requiresPremium;
        item.countdown = countdownValue;
        item.enabled = enabledValue;
        sheet.items.add(item);
    }

    /** The name that some callers use for addSummary$default. */
    public static void addSummary(OptionSheet sheet, String text, Integer textRes, int defaults) {
        // Forwards the arguments and mask unchanged.
        addSummary$default(sheet, text, textRes, defaults);
    }

    /** A summary line of the given text. */
    public final void addSummary(String text) {
        // Mask 2 drops the resource argument and keeps the given text.
        addSummary$default(this, text, null, 2);
    }

    /**
     * Bit 1 drops text and bit 2 drops textRes. Text wins over the resource, resource 0 adds an
     * empty line, and when both are null nothing is added.
     */
    public static void addSummary$default(OptionSheet sheet, String text, Integer textRes, int defaults) {
        if ((defaults & 1) != 0) {
            text = null;
        }
        if ((defaults & 2) != 0) {
            textRes = null;
        }
        ArrayList<String> lines = sheet.summaryLines;
        if (text != null) {
            lines.add(text);
            return;
        }
        if (textRes != null) {
            int res = textRes;
            String line;
            if (res == 0) {
                line = "";
            } else {
                line = BaseApplication.instance.getString(res);
            }
            lines.add(line);
        }
    }

    /**
     * Copies the sheet's state into the views and list. It needs views and controller to exist
     * already, and it runs on every show, including rebinds of an open dialog.
     */
    public final void bindViews() {
        // Restarts every countdown from now and re-enables countdowns that a key press had
        // stopped.
        this.startTime = System.currentTimeMillis() + TaskUtils.retryDelay;
        actionPending = false;
        views.root.setOnClickListener(new ClickRouter(0, this));
        String title = this.title;
        if (title != null) {
            views.titleView.setText(title);
            views.titleView.setVisibility(View.VISIBLE);
        } else {
            views.titleView.setVisibility(View.GONE);
        }
        TextView subtitleView = views.subtitleView;
        if (subtitleView != null) {
            String subtitle = this.subtitle;
            // A subtitle is shown only together with a title.
            if (subtitle == null || this.title == null) {
                subtitle = null;
            }
            subtitleView.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
            subtitleView.setText(subtitle);
        }
        // The summary view is shown when there are summary lines or a non-empty summary.
        View summaryView = views.emptyView;
        ArrayList<String> lines = summaryLines;
        int visibility;
        if (lines.isEmpty()) {
            SpannableStringBuilder builder = summary;
            if (builder == null || builder.length() == 0) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
        } else {
            visibility = View.VISIBLE;
        }
        summaryView.setVisibility(visibility);
        TextView summaryText = views.emptyView;
        SpannableStringBuilder builder = summary;
        CharSequence text;
        // Text choice: the summary wins. One line is shown as it is, and more than ten are joined
        // with "; ". A compact dialog or any line over 25 characters joins with separator.
        // Otherwise lines are joined as colored spans. For example, three short lines in a
        // non-compact dialog become spans, and eleven lines become "a; b; …".
        if (builder != null && builder.length() != 0) {
            text = summary;
        } else if (lines.isEmpty()) {
            text = "";
        } else if (lines.size() == 1) {
            text = (CharSequence) ListUtils.first(lines);
        } else if (lines.size() > 10) {
            text = ListUtils.joinToString(lines, "; ", null, null, null, 62);
        } else {
            OptionDialog current = dialog;
            if (current != null && current.compact) {
                text = ListUtils.joinToString(lines, separator, null, null, null, 62);
            } else {
                boolean hasLongLine = false;
                for (String line : lines) {
                    if (line.length() > 25) {
                        hasLongLine = true;
                        break;
                    }
                }
                if (hasLongLine) {
                    text = ListUtils.joinToString(lines, separator, null, null, null, 62);
                } else {
                    int foreground = UiUtils.getThemeColor(R.attr.fg_normal, activity);
                    text = UiUtils.joinSpanned(UiUtils.INSTANCE, lines, separator, foreground,
                            UiUtils.getThemeColor(R.attr.bg_dark, activity), 0.6, null, 144);
                }
            }
        }
        summaryText.setText(text);
        // The whole items list is submitted before a row is selected, so selectItem can find the
        // target.
        controller.submitList(items, false);
        // pick the item to select: the last one if still present, else the default, else the first non-headline
        Item target = this.lastItem;
        // Item does not override equals, so this is an identity test. A lastItem that was cleared
        // or replaced is ignored.
        if (target != null && !items.contains(target)) {
            target = null;
        }
        if (target == null) {
            for (Item item : items) {
                if (item.isDefault) {
                    target = item;
                    break;
                }
            }
            if (target == null) {
                for (Item item : items) {
                    if (item.headline == null) {
                        target = item;
                        break;
                    }
                }
                if (target == null) {
                    target = ListUtils.firstOrNull(items);
                }
            }
        }
        // selectItem returns the row it actually selected. lastItem is cleared so the preference
        // applies to one bind only.
        final Item selected = controller.selectItem(target, null);
        this.lastItem = null;
        if (selected != null) {
            // Scrolling waits for the next layout so the row's position is known; the listener
            // removes itself and fires once per bind.
            views.list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    OptionSheet sheet = OptionSheet.this;
                    sheet.views.list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    sheet.views.list.post(new ScrollToItemTask(sheet, 0, selected));
                }
            });
        }
        // The footer disappears only for an untitled sheet with dismissOnBack set. Otherwise it
        // becomes focusable, and its clicks and keys are handled.
        if (this.title == null && dismissOnBack) {
            views.footerDivider.setVisibility(View.GONE);
        } else {
            views.footerDivider.setVisibility(View.VISIBLE);
            views.footerDivider.setOnClickListener(new ClickActionListener(0, this));
            views.footerDivider.setOnKeyListener(new KeyEventHandler2(1, this));
        }
        IconView iconView = views.iconView;
        if (iconView != null) {
            // A null icon hides the icon view, and because this is the last step the method
            // returns early.
            KotlinPair<IconRes, ? extends Action<UnitObject>> icon = this.icon;
            if (icon == null) {
                iconView.setVisibility(View.GONE);
                return;
            }
            iconView.setVisibility(View.VISIBLE);
            iconView.setIcon(icon.first);
            iconView.setOnClickListener(new IconClickListener(this, 0, icon));
        }
    }

    /**
     * Back and cancel path. With neither onAction nor enabledCheck, it just closes. If
     * enabledCheck returns FALSE, it closes without onAction. With onAction set, it closes and
     * runs the action 50 ms later. With only enabledCheck set and a result other than FALSE, the
     * sheet stays open and nothing else runs.
     */
    public final void cancel() {
        if (onAction == null && this.enabledCheck == null) {
            dismiss();
            return;
        }
        Boolean enabled = null;
        // The check runs under forced sync mode when forceSync is set, and the old mode returns in
        // the finally block.
        if (forceSync) {
            boolean previous = UiFlags.syncMode;
            UiFlags.syncMode = true;
            try {
                Action<Boolean> check = this.enabledCheck;
                if (check != null) {
                    enabled = check.invoke();
                }
            } finally {
                UiFlags.syncMode = previous;
            }
        } else {
            Action<Boolean> check = this.enabledCheck;
            if (check != null) {
                enabled = check.invoke();
            }
        }
        // A null result, which happens when there is no check, counts as passing; only an explicit
        // FALSE stops the action.
        if (Objects2.areEqual(enabled, Boolean.FALSE)) {
            dismiss();
            return;
        }
        if (onAction != null) {
            dismiss();
            // Closes first, then runs onAction on the main handler after 50 ms, so the action
            // starts after the dialog's dismissal. Its exceptions are logged, not thrown.
            long delay = 50L;
            Runnable task = new Runnable() {
                @Override
                public final void run() {
                    try {
                        OptionSheet sheet = OptionSheet.this;
                        if (sheet.forceSync) {
                            boolean previous = UiFlags.syncMode;
                            UiFlags.syncMode = true;
                            try {
                                Action<UnitObject> action = sheet.onAction;
                                if (action != null) {
                                    action.invoke();
                                }
                            } finally {
                                UiFlags.syncMode = previous;
                            }
                            return;
                        }
                        Action<UnitObject> action = sheet.onAction;
                        if (action != null) {
                            action.invoke();
                        }
                    } catch (Exception e) {
                        TaskUtils.logError(e, null);
                    }
                }
            };
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(task);
                return;
            }
            TaskUtils.mainHandler.getValue().postDelayed(task, delay);
        }
    }

    /**
     * Empties the content and callbacks so the same sheet can be refilled and shown again. title,
     * dismissOnBack, lastItem and the dialog holder are kept, and controller must already exist.
     */
    public final void reset() {
        subtitle = null;
        items.clear();
        summaryLines.clear();
        summary = null;
        controller.clear();
        icon = null;
        onAction = null;
        enabledCheck = null;
        onDismiss = null;
    }

    /**
     * Closes the shown dialog if one was ever created; a missing holder or dialog is a no-op.
     */
    public final void dismiss() {
        try {
            OptionDialog holder = dialog;
            if (holder != null) {
                Dialog shown = holder.dialog;
                if (shown != null) {
                    shown.dismiss();
                }
            }
        } catch (Exception e) {
            // ignore failures while dismissing
        }
    }

    /**
     * Focus order: the visible footer when focusOnShow is set, else the selected row, else the
     * RecyclerView itself.
     */
    public final void focusList() {
        if (this.focusOnShow) {
            if (views.footerDivider.getVisibility() == View.VISIBLE) {
                if (views.footerDivider.requestFocus()) {
                    return;
                }
            }
        }
        if (!controller.requestFocusOnSelection()) {
            controller.recyclerView.requestFocus();
        }
    }

    /**
     * True only when a dialog was created and Android reports it showing.
     */
    public final boolean isShowing() {
        OptionDialog holder = dialog;
        if (holder != null) {
            Dialog shown = holder.dialog;
            if (shown != null && shown.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends an option that opens manual entry. The initial value is trimmed and shown as detail
     * only when it is non-blank and not already in currentList. Mask 523196 (0x7FBBC) keeps the
     * detail and check state and leaves the item non-premium. Because the check state is kept, the
     * check icon comes from getItemLayout(hasValue).
     */
    public final void showManualEntry(Activity activity, String title, String initial, Collection<String> currentList,
            Action<UnitObject> action, Function1<? super String, UnitObject> onValueEntered) {
        String value = Strings2.trimToNull(initial);
        if (value == null || currentList.contains(value)) {
            value = null;
        }
        String label = BaseApplication.instance.getString(R.string.enter_manually);
        boolean hasValue = value != null;
        addOption$default(this, label, value, null, false, false, null, 1002, null, null, null, hasValue, false, null,
                null, false, null, null, null, new ManualEntryAction(title, value, activity, action, onValueEntered),
                523196);
    }

    /**
     * Assigns values by position among the checkable items only, skipping headlines and plain
     * options. For example, items [headline, A✓, B, C✓] with list [true, null] check A and leave C
     * as it is, since a null entry changes nothing.
     */
    public final void applyChecks(List<Boolean> list) {
        ArrayList<Item> checkable = new ArrayList<>();
        for (Item item : items) {
            if (item.hasCheckState) {
                checkable.add(item);
            }
        }
        int index = 0;
        for (Item item : checkable) {
            Boolean checked = ListUtils.getOrNull(index, list);
            if (checked != null) {
                item.setChecked(checked);
            }
            index++;
        }
        DpadListController<Item> controller = this.controller;
        // Rows are redrawn only once the dialog exists; before that, the next bind shows the new
        // state.
        if (controller != null && dialog != null) {
            controller.notifyItemsChanged();
        }
    }

    /** Shows the sheet again in the activity it was last shown in. */
    public final void show() {
        // Uses the activity of the last show, which is null before the first one.
        show(this.activity);
    }

    public final void show(Activity activity) {
        // Delay in ms for the focus retry on a rebind and for the enter animation.
        Number animationDelay = 120;
        if (!items.isEmpty()) {
            ArrayList<Item> headlines = new ArrayList<>();
            for (Item item : items) {
                if (item.headline != null) {
                    headlines.add(item);
                }
            }
            ArrayList<Integer> headlineIndices = new ArrayList<>(headlines.size());
            for (Item headline : headlines) {
                headlineIndices.add(Integer.valueOf(items.indexOf(headline)));
            }
            // Example: with items [H0, H1, a, H3], H0 is followed by a headline and H3 ends the
            // list, so indices 3 and 0 are removed. Deleting from the highest index down keeps
            // lower indices valid during the loop.
            if (!headlineIndices.isEmpty()) {
                // drop headlines that are followed by another headline or end the list
                Set<Integer> dividersToRemove = new LinkedHashSet<>();
                for (Integer headlineIndex : headlineIndices) {
                    int index = headlineIndex;
                    if (!headlineIndices.contains(index + 1) && index != items.size() - 1) {
                        continue;
                    }
                    dividersToRemove.add(index);
                }
                for (Iterator iterator = ((Iterable) kotlin.collections.CollectionsKt.sortedDescending(dividersToRemove)).iterator();
                        iterator.hasNext();) {
                    Number dividerIndex = (Number) iterator.next();
                    items.remove(dividerIndex.intValue());
                }
            }
        }
        // If nothing is left, the sheet closes and onDismiss runs instead of showing an empty
        // dialog.
        if (items.isEmpty()) {
            dismiss();
            Action<UnitObject> onDismiss = this.onDismiss;
            if (onDismiss != null) {
                onDismiss.invoke();
                return;
            }
        } else {
            // Remembered so the no-argument show and countdown actions use the same activity.
            this.activity = activity;
            boolean keepScroll = this.selectionPending;
            this.selectionPending = false;
            OptionDialog current = dialog;
            // Rebinds the open dialog and restores the first row's position and pixel offset, so a
            // rebuilt list does not jump.
            if (current != null && keepScroll) {
                KotlinPair offset = controller.getFirstItemOffset();
                int position = ((Number) offset.first).intValue();
                int offsetPx = ((Number) offset.second).intValue();
                bindViews();
                controller.setPendingScroll(position, offsetPx);
                focusList();
                return;
            }
            // For an open dialog without a saved scroll position, it rebinds and focuses now, then
            // focuses again after 120 ms.
            if (current != null) {
                TaskUtils.mainHandler.getValue().postDelayed(new RefreshRunnable(this), animationDelay.longValue());
                bindViews();
                focusList();
                return;
            }
            boolean dismissOnBack = this.dismissOnBack;
            SheetCallback onDialogEvent = new SheetCallback(5, this);
            SheetKeyCallback onDialogKey = new SheetKeyCallback(3, this);
            boolean sync = forceSync;
            (dialog = new OptionDialog(dismissOnBack, sync, onDialogEvent, onDialogKey)).show(activity);
            Window window = dialog.dialog.getWindow();
            View decorView = window != null ? window.getDecorView() : null;
            long delay = animationDelay.longValue();
            boolean dismissOnBackValue = this.dismissOnBack;
            boolean animateIn = !dismissOnBackValue;
            // The enter animation runs only when a window exists and the animation level is at
            // least 1; it animates in only when dismissOnBack is off.
            if (decorView != null && Prefs.animationLevel.getInt() >= 1) {
                decorView.setVisibility(View.VISIBLE);
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new EnterAnimationListener(decorView, animateIn, dismissOnBackValue, delay));
            }
        }
    }

    /**
     * Adds a headline row. bindHolder draws it disabled and unfocusable, and show drops it if
     * another headline or the end of the list follows.
     */
    public final void addItem(CharSequence title) {
        Item item = new Item();
        item.headline = title;
        items.add(item);
    }

    /** The names some callers use for addItem: a header line between options. */
    public final void addHeader(CharSequence title) {
        addItem(title);
    }

    public final void addCategory(CharSequence title) {
        addItem(title);
    }

    public static final class ConfirmDialogs {
        // Bits of "defaults" mark arguments that take their default value.
        public static void showConfirm(Activity activity, String title, String summary, TimeoutMs yesCountdown,
                TimeoutMs noCountdown, Action onCancel, Action onYes, int defaults) {
            // Bits 4, 8, 0x10 and 0x20 drop the message, the two countdowns and the cancel action;
            // title and onYes are always used.
            String message = (defaults & 4) != 0 ? null : summary;
            TimeoutMs yesTimeout = (defaults & 8) != 0 ? null : yesCountdown;
            TimeoutMs noTimeout = (defaults & 0x10) != 0 ? null : noCountdown;
            Action cancelAction;
            if ((defaults & 0x20) != 0) {
                cancelAction = null;
            } else {
                cancelAction = onCancel;
            }
            // Mask 14 keeps the title, clears onAction, takes sync mode from UiFlags, and leaves
            // dismissOnBack false until the next line sets it.
            OptionSheet sheet = new OptionSheet(14, null, title, false);
            sheet.dismissOnBack = true;
            // The cancel action becomes onAction, so Back runs it through cancel after the sheet
            // closes.
            sheet.onAction = cancelAction;
            // A null message adds no summary line.
            OptionSheet.addSummary$default(sheet, message, null, 2);
            // Mask 507870 keeps each option's leading icon and countdown and makes it non-premium
            // and enabled, so a countdown picks that answer when it runs out.
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(R.string.yes), null, null, false,
                    false, new IconRes(20), null, null, null, null, null, false, null, yesTimeout, false, null, null,
                    null, onYes, 507870);
            // Choosing No runs the same cancel action that Back runs.
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(R.string.no), null, null, false,
                    false, new IconRes(87), null, null, null, null, null, false, null, noTimeout, false, null, null,
                    null, new NullableCallback(cancelAction)::invoke, 507870);
            sheet.show(activity);
        }
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final View itemRoot;
        public final TextView titleView;
        public final TextView detailView;
        public final IconView leadingIcon;
        public final MaterialIconView checkIcon;
        public final IconView trailingIcon;
        public final TextView bodyView;
        public final LiveProgressView progressView;

        /**
         * Looks up each row view inside the inflated item layout.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(NPFog.d(2137090744));
            titleView = (TextView) itemView.findViewById(NPFog.d(2137088894));
            detailView = (TextView) itemView.findViewById(NPFog.d(2137088889));
            leadingIcon = (IconView) itemView.findViewById(NPFog.d(2137088869));
            checkIcon = (MaterialIconView) itemView.findViewById(NPFog.d(2137088868));
            trailingIcon = (IconView) itemView.findViewById(NPFog.d(2137088891));
            bodyView = (TextView) itemView.findViewById(NPFog.d(2137088870));
            progressView = (LiveProgressView) itemView.findViewById(NPFog.d(2137088890));
        }
    }

    /**
     * One row of the sheet: a headline row when headline is non-null, otherwise an option.
     */
    public static final class Item implements Listener {
        public CharSequence headline;
        public CharSequence label;
        public IconRes leadingIconRes;
        public CharSequence detail;
        public boolean premium;
        public Action itemCallback;
        public Function1<? super Item, UnitObject> beforeSelect;
        public boolean checked;
        public boolean hasCheckState;
        public Integer checkIconRes;
        public IconRes trailingIconRes;
        public Integer tintOverride;
        public Integer backgroundColor;
        public boolean isDefault;
        public TimeoutMs countdown;
        public Action<UnitObject> onClick;
        public Function1<? super Item, UnitObject> onPreview;
        public Function1<? super Boolean, Boolean> onKeyFilter;
        public Action<UnitObject> onLongClick;
        /**
         * Enabled items close the sheet before their callback in runItemAction.
         */
        public boolean enabled = true;

        /**
         * Marks the item checkable and picks the check icon for the state; bindHolder reads the
         * icon to color the row.
         */
        public final void setChecked(boolean checked) {
            hasCheckState = true;
            checkIconRes = UiUtils.getItemLayout(checked);
        }
    }

    public final class KeyHandler implements View.OnKeyListener {
        public DpadListController<Item> controller;
        public boolean arrowHeld;

        /**
         * Passes the arrow direction to the focused row, or to the selected row if none is
         * focused. It returns true only when that row's onKeyFilter returns TRUE. It returns false
         * for no row, a premium row, a missing filter, or a thrown exception, which is logged.
         */
        public final boolean dispatchArrow(boolean showNext) {
            Item item = controller.getFocusedItem();
            if (item == null) {
                item = controller.getSelectedItem();
                if (item == null) {
                    return false;
                }
            }
            if (!item.premium) {
                try {
                    Boolean filtered;
                    // With forceSync, the filter runs under forced sync mode, and the finally
                    // block restores the old mode.
                    if (OptionSheet.this.forceSync) {
                        boolean previous = UiFlags.syncMode;
                        UiFlags.syncMode = true;
                        try {
                            Function1 onKeyFilter = item.onKeyFilter;
                            filtered = onKeyFilter != null ? (Boolean) onKeyFilter.invoke(Boolean.valueOf(showNext)) : null;
                        } finally {
                            UiFlags.syncMode = previous;
                        }
                    } else {
                        Function1 onKeyFilter = item.onKeyFilter;
                        filtered = onKeyFilter != null ? (Boolean) onKeyFilter.invoke(Boolean.valueOf(showNext)) : null;
                    }
                    return Objects2.areEqual(filtered, Boolean.TRUE);
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                    return false;
                }
            }
            return false;
        }

        /**
         * Arrows and Back act on key up, after the matching key down was consumed. A held confirm
         * key, repeated more than once, runs the selected row's onClick after closing the sheet.
         * The first fresh key press stops every countdown.
         */
        @Override
        public final boolean onKey(View v, int keyCode, KeyEvent event) {
            OptionSheet sheet = OptionSheet.this;
            if (sheet.keyMatcher.onKey(keyCode, event)) {
                return true;
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // The first non-repeated press with any countdown present sets actionPending once
                // and redraws the rows, which hides their progress.
                if (event.getRepeatCount() == 0 && !sheet.actionPending) {
                    // the first key press stops all countdowns
                    for (Item item : sheet.items) {
                        if (item.countdown != null) {
                            sheet.actionPending = true;
                            controller.notifyItemsChanged();
                            break;
                        }
                    }
                }
                // Codes 21 and 22 are the D-pad left and right keys. Their key down is always
                // consumed, so only key up acts on them.
                if (Arrays.asList(new Integer[]{21, 22}).contains(keyCode)) {
                    if (event.getRepeatCount() == 0) {
                        arrowHeld = true;
                        return true;
                    }
                    return true;
                }
                Set<Integer> confirmKeys = KeyCodes.confirmKeys;
                // A plain or first confirm press passes on to the list. Back keys are consumed on
                // key down and handled on key up. Any other key clears arrowHeld and passes on.
                if (!confirmKeys.contains(keyCode) || event.getRepeatCount() <= 0) {
                    if (KeyCodes.backKeys.contains(keyCode)) {
                        return true;
                    }
                    arrowHeld = false;
                    return false;
                }
                Item item = controller.getSelectedItem();
                // Only a row with onClick reacts to a held confirm key; otherwise the event falls
                // through unhandled.
                if ((item != null ? item.onClick : null) != null && confirmKeys.contains(keyCode)) {
                    sheet.dismiss();
                    // The delay is -1, so the click is posted at once and runs after the
                    // dismissal.
                    long delay = -1L;
                    ClickRunnable task = new ClickRunnable(item);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                        return true;
                    }
                    TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                    return true;
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                boolean held = arrowHeld;
                // Left without dismissOnBack asks the row's filter first; if the filter does not
                // handle it and allowFallback is set, the sheet cancels.
                if (held && keyCode == KeyEvent.KEYCODE_DPAD_LEFT && !sheet.dismissOnBack) {
                    if (!dispatchArrow(false) && sheet.allowFallback) {
                        sheet.cancel();
                        return true;
                    }
                    return true;
                }
                // Right without dismissOnBack goes to the filter only, whatever it returns.
                if (held && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && !sheet.dismissOnBack) {
                    dispatchArrow(true);
                    return true;
                }
                // With dismissOnBack, right cancels when allowFallback allows it; left in that
                // mode gets no special handling.
                if (held && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && sheet.dismissOnBack) {
                    if (sheet.allowFallback) {
                        sheet.cancel();
                    }
                    return true;
                }
                // Back keys always cancel on key up.
                if (KeyCodes.backKeys.contains(keyCode)) {
                    sheet.cancel();
                    return true;
                }
            }
            return false;
        }
    }

    public final class ItemAdapter implements ItemBinder {
        /**
         * Rebinding a changed row goes through the same full bindHolder.
         */
        @Override
        public final void rebind(RecyclerView.ViewHolder holder, Object item) {
            bindHolder((ItemHolder) holder, (Item) item);
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.bottom_sheet_grid_item;
        }

        @Override
        public final RecyclerView.ViewHolder createViewHolder(View root) {
            return new ItemHolder(root);
        }

        @Override
        public final void bind(RecyclerView.ViewHolder holder, Object item) {
            bindHolder((ItemHolder) holder, (Item) item);
        }

        /**
         * Nothing to release, since each bind sets the listeners again.
         */
        @Override
        public final void recycle(RecyclerView.ViewHolder holder) {
        }

        /**
         * Draws one row. It is also called every 50 ms by a countdown tick while that row's
         * countdown runs, so everything here must be safe to repeat.
         */
        public final void bindHolder(final ItemHolder holder, final Item item) {
            final OptionSheet sheet = OptionSheet.this;
            SynchronizedLazyImpl colors = sheet.colors;
            Function1 onPreview = item.onPreview;
            // Called on every bind, including each countdown rebind.
            if (onPreview != null) {
                onPreview.invoke(item);
            }
            Integer backgroundColor = item.backgroundColor;
            if (backgroundColor != null) {
                holder.itemRoot.setBackgroundColor(backgroundColor.intValue());
            }
            // Headline rows are disabled and not focusable, so D-pad focus skips them, and only
            // the title view is shown.
            if (item.headline != null) {
                View itemView = holder.itemView;
                TextView headlineView = holder.titleView;
                itemView.setEnabled(false);
                holder.itemView.setFocusable(false);
                holder.itemView.setFocusableInTouchMode(false);
                headlineView.setVisibility(View.VISIBLE);
                headlineView.setText(item.headline);
                holder.detailView.setVisibility(View.GONE);
                holder.leadingIcon.setVisibility(View.GONE);
                holder.checkIcon.setVisibility(View.GONE);
                holder.trailingIcon.setVisibility(View.GONE);
                holder.bodyView.setVisibility(View.GONE);
            } else {
                View itemView = holder.itemView;
                TextView bodyView = holder.bodyView;
                IconView trailingIcon = holder.trailingIcon;
                TextView detailView = holder.detailView;
                MaterialIconView checkIcon = holder.checkIcon;
                IconView leadingIcon = holder.leadingIcon;
                itemView.setEnabled(true);
                holder.itemView.setFocusable(true);
                holder.itemView.setFocusableInTouchMode(true);
                holder.titleView.setVisibility(View.GONE);
                detailView.setVisibility(View.VISIBLE);
                CharSequence label = item.label;
                // Checked rows get a "✓ " prefix; the countdown tick compares against this same
                // text to confirm the holder still shows this row.
                detailView.setText(item.checked ? "✓ " + label : label);
                // index into the icon color list
                int index;
                if (item.premium) {
                    index = 2;
                } else if (item.hasCheckState) {
                    Integer checkIconRes = item.checkIconRes;
                    int checkedIcon = UiUtils.getItemLayout(true);
                    if (checkIconRes != null && checkIconRes.intValue() == checkedIcon) {
                        index = 1;
                    } else {
                        int uncheckedIcon = UiUtils.getItemLayout(false);
                        if (checkIconRes == null || checkIconRes.intValue() != uncheckedIcon) {
                            index = 3;
                        } else {
                            index = 0;
                        }
                    }
                } else {
                    index = 0;
                }
                IconRes leadingIconRes;
                // Premium rows always show a fixed leading icon, whatever was configured.
                if (item.premium) {
                    leadingIconRes = new IconRes(21);
                } else {
                    leadingIconRes = item.leadingIconRes;
                }
                if (leadingIconRes == null) {
                    leadingIcon.setVisibility(View.GONE);
                } else {
                    leadingIcon.setVisibility(View.VISIBLE);
                    Integer tint = item.tintOverride;
                    // tintOverride wins over the shared color list.
                    leadingIcon.setColorFilter(tint != null ? tint.intValue() : ((Number) ((List) colors.getValue()).get(index)).intValue());
                    leadingIcon.setIcon(leadingIconRes);
                }
                if (item.checkIconRes == null) {
                    checkIcon.setVisibility(View.GONE);
                } else {
                    checkIcon.setVisibility(View.VISIBLE);
                    Integer tint = item.tintOverride;
                    checkIcon.setColor(tint != null ? tint.intValue() : ((Number) ((List) colors.getValue()).get(index)).intValue());
                    checkIcon.setIcon(item.checkIconRes);
                }
                if (item.trailingIconRes == null) {
                    trailingIcon.setVisibility(View.GONE);
                } else {
                    trailingIcon.setVisibility(View.VISIBLE);
                    trailingIcon.setIcon(item.trailingIconRes);
                }
                CharSequence summary;
                // Premium rows show the premium-required message in place of their detail.
                if (item.premium) {
                    summary = BaseApplication.instance.getString(R.string.feature_requires_premium);
                } else {
                    summary = item.detail;
                }
                if (summary == null) {
                    bodyView.setVisibility(View.GONE);
                } else {
                    bodyView.setText(summary);
                    bodyView.setVisibility(View.VISIBLE);
                }
            }
            View rootView = holder.itemView;
            LiveProgressView progressView = holder.progressView;
            View leadingIconView = holder.leadingIcon;
            rootView.setOnClickListener(new RouteClickListener(sheet, item, item, this, holder));
            Action<UnitObject> onLongClick = item.onLongClick;
            // The leading icon runs onLongClick on click for non-premium rows. Otherwise its
            // listener is removed and it is made unclickable, so a recycled holder keeps no
            // earlier handler.
            if (onLongClick != null && !item.premium) {
                leadingIconView.setOnClickListener(new ActionClickListener(sheet, 0, onLongClick));
            } else {
                leadingIconView.setOnClickListener(null);
                leadingIconView.setClickable(false);
            }
            holder.itemView.setOnLongClickListener(new DelayedLongClickListener(item, sheet));
            TimeoutMs countdown = item.countdown;
            // Countdowns are not shown or ticked once a key press has set actionPending.
            if (countdown == null || sheet.actionPending) {
                countdown = null;
            }
            if (countdown == null) {
                progressView.setVisibility(View.GONE);
                return;
            }
            progressView.setVisibility(View.VISIBLE);
            // Percent elapsed since bindViews. For example, 1500 ms into a 5000 ms countdown gives
            // 30; retryDelay is on both sides and cancels out.
            progressView.setProgress((System.currentTimeMillis() + TaskUtils.retryDelay - sheet.startTime) * 100.0F / countdown.millis);
            long delay = 50L;
            final TimeoutMs timeout = countdown;
            // refresh the countdown and run the item once it runs out
            Runnable tick = new Runnable() {
                @Override
                public final void run() {
                    try {
                        OptionDialog dialogHolder = sheet.dialog;
                        if (dialogHolder != null) {
                            Dialog shown = dialogHolder.dialog;
                            if (shown != null && shown.isShowing() && Objects2.areEqual(holder.detailView.getText(), item.checked ? "✓ " + item.label : item.label)) {
                                if (System.currentTimeMillis() + TaskUtils.retryDelay - sheet.startTime > timeout.millis) {
                                    runItemAction(sheet, sheet.activity, item);
                                    return;
                                }
                                bindHolder(holder, item);
                            }
                        }
                    } catch (Exception e) {
                        TaskUtils.logError(e, null);
                    }
                }
            };
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(tick);
                return;
            }
            TaskUtils.mainHandler.getValue().postDelayed(tick, delay);
        }
    }

    public final class SheetViews {
        public final View root;
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView emptyView;
        public final View divider;
        public final View footerDivider;
        public final IconView iconView;
        public final RecyclerView list;

        public SheetViews(WatchDialog dialog) {
            root = dialog.findViewById(NPFog.d(2137089359));
            titleView = (TextView) dialog.findViewById(NPFog.d(2137088893));
            subtitleView = (TextView) dialog.findViewById(NPFog.d(2137088888));
            emptyView = (TextView) dialog.findViewById(NPFog.d(2137088895));
            divider = dialog.findViewById(NPFog.d(2137088864));
            View[] focusTargets = new View[1];
            footerDivider = dialog.findViewById(NPFog.d(2137088900));
            focusTargets[0] = footerDivider;
            iconView = (IconView) dialog.findViewById(NPFog.d(2137089707));
            list = (RecyclerView) dialog.findViewById(NPFog.d(2137088871));
            ItemAdapter adapter = new ItemAdapter();
            KeyHandler keyHandler = new KeyHandler();
            // The same controller is given to the key handler and stored on the sheet; bindViews
            // and reset rely on the sheet's copy.
            keyHandler.controller = OptionSheet.this.controller = new DpadListController<>(list, adapter, null,
                    keyHandler, null, null, null, 0, new ItemDiff(4), 0, 0, null, 7540);
            list.getViewTreeObserver().addOnGlobalFocusChangeListener(new FocusChangeListener5(0, OptionSheet.this));
            boolean debugEnabled = BuildFlags.debugEnabled;
            // Gives the footer, and the icon view when it exists, the focus animation.
            UiUtils.applyFocusAnimator(focusTargets);
            if (iconView != null) {
                UiUtils.applyFocusAnimator(iconView);
            }
        }
    }

    /**
     * Runs a row's onClick after KeyHandler closes the sheet; exceptions are logged, not thrown.
     */
    public static final class ClickRunnable implements Runnable {
        public final Item item;

        public ClickRunnable(Item item) {
            this.item = item;
        }

        @Override
        public final void run() {
            try {
                Action<UnitObject> onClick = item.onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
    }

    /**
     * Runs an action under forced sync mode when the owner has forceSync, and logs any exception.
     */
    public static final class InvokeRunnable implements Runnable {
        public final OptionSheet owner;
        public final Action action;

        public InvokeRunnable(OptionSheet owner, Action action) {
            this.owner = owner;
            this.action = action;
        }

        @Override
        public final void run() {
            try {
                boolean sync = owner.forceSync;
                Action action = this.action;
                if (sync) {
                    boolean previous = UiFlags.syncMode;
                    UiFlags.syncMode = true;
                    try {
                        action.invoke();
                    } finally {
                        UiFlags.syncMode = previous;
                    }
                    return;
                }
                action.invoke();
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
    }

    /**
     * Runs an item's onClick, under forced sync mode when the owner has forceSync, and logs any
     * exception.
     */
    public static final class ItemRunnable implements Runnable {
        public final OptionSheet owner;
        public final Item item;

        public ItemRunnable(Item item, OptionSheet owner) {
            this.owner = owner;
            this.item = item;
        }

        @Override
        public final void run() {
            try {
                boolean sync = owner.forceSync;
                Item item = this.item;
                if (sync) {
                    boolean previous = UiFlags.syncMode;
                    UiFlags.syncMode = true;
                    try {
                        Action<UnitObject> onClick = item.onClick;
                        if (onClick != null) {
                            onClick.invoke();
                        }
                    } finally {
                        UiFlags.syncMode = previous;
                    }
                    return;
                }
                Action<UnitObject> onClick = item.onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
    }

    /**
     * Runs the action held in the pair's second slot, under forced sync mode when the owner has
     * forceSync, and logs any exception.
     */
    public static final class PairRunnable implements Runnable {
        public final OptionSheet owner;
        public final KotlinPair pair;

        public PairRunnable(OptionSheet owner, KotlinPair pair) {
            this.owner = owner;
            this.pair = pair;
        }

        @Override
        public final void run() {
            try {
                boolean sync = owner.forceSync;
                KotlinPair pair = this.pair;
                if (sync) {
                    boolean previous = UiFlags.syncMode;
                    UiFlags.syncMode = true;
                    try {
                        ((Action) pair.second).invoke();
                    } finally {
                        UiFlags.syncMode = previous;
                    }
                    return;
                }
                ((Action) pair.second).invoke();
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
    }

    /** The sheet's section chooser: the option last chosen in it (DispatchTask4 kind 3 opens its section). */
    public final Options options = new Options();
    /** The section the sheet shows, or null before one is opened. */
    public Section section;

    public static final class Options {
        public Object selected;
    }

    /** A section of the sheet, opened for the option chosen in the chooser. */
    public final class Section {
        public final Object option;

        public Section(Object option) {
            this.option = option;
        }
    }

    /** Redraws the shown rows (their checks, titles and values) after the sheet's state changed. */
    public final void refresh() {
        if (this.controller != null) {
            this.controller.notifyItemsChanged();
        }
    }

    /** Gives the focus back to the list once it is laid out again (posted after refresh). */
    public static final class FocusTask implements Runnable {
        public final OptionSheet owner;

        public FocusTask(OptionSheet owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Does nothing until the views and controller exist.
            if (owner.controller != null) {
                owner.focusList();
            }
        }
    }

    /**
     * Posted by show 120 ms after rebinding an open dialog, to focus the list again once it has
     * settled; errors are logged.
     */
    public static final class RefreshRunnable implements Runnable {
        public final OptionSheet owner;

        public RefreshRunnable(OptionSheet owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            try {
                owner.focusList();
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
    }
}
