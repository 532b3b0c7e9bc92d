/*
 * Builds a progress dialog for one load run, driven by a LoadState, with its content callbacks and
 * options taken from a Config. show() inflates the layout, looks up the views, fills them with
 * refreshContent() and then calls refresh(). refresh() redraws the dialog and, while isLoading()
 * returns false, posts tickRunnable to run again half a second later. refreshContent() sets the
 * status line, an optional side section, the stat tile grid (through updateTiles()), one row per
 * LoadItem grouped by LoadGroup and, in summary mode, the log. It calls rebuildButtons() whenever
 * isLoading() changes. The view fields stay null until show() assigns them, so refreshContent(),
 * updateTiles(), updateLog(), rebuildButtons() and onKeyDown() need show() to have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

/**
 * Keeps view references, maps of built rows and headers, and flags that let refreshContent() tell
 * whether views must be rebuilt or can just be updated in place.
 */
public final class ContentLoader extends BaseDialog implements FocusStateController {

    public ContentLoader(String title, LoadState loadState, Config config) {
        super(26);
        this.title = title;
        this.loadState = loadState;
        this.config = config;

        // Bound to the main looper, so delayed ticks run on the UI thread, where the views may be
        // changed.
        handler = new Handler(Looper.getMainLooper());

        // This one instance is what refresh() and onAttached() pass to removeCallbacks, so a
        // pending tick can be found and cancelled before another is posted.
        tickRunnable = new DispatchRunnable11(5, this);

        // Integer format for the default locale, used for item progress counts; in an English
        // locale 12345 becomes "12,345".
        numberFormat = NumberFormat.getIntegerInstance();
        // Maps each LoadItem to its inflated row, so later refreshes update rows in place. Its key
        // set is compared with the current items to decide whether to rebuild.
        itemViews = new HashMap<>();
        groupHeaders = new HashMap<>();
    }

    public static final List<SourceKind> sources = Arrays.asList(SourceKind.NETWORK, SourceKind.PROVIDER, SourceKind.USER);

    public final String title;
    public final LoadState loadState;
    public final Config config;

    public final Handler handler;
    public final DispatchRunnable11 tickRunnable;

    public LinearLayout statsContainer;
    public TextView titleView;
    public ProgressBar progressBar;
    public IconView statusIcon;
    public TextView statusText;
    public MaxHeightScrollView upperScroll;
    public LinearLayout itemList;
    public MaxHeightScrollView logScroll;
    public TextView logText;
    public LinearLayout buttonBar;
    public View sideSection;

    /**
     * Number of log lines last written to logText; updateLog() rewrites the text only when the
     * line count differs from this.
     */
    public int logLineCount;
    public final NumberFormat numberFormat;
    /**
     * Null until the first refreshContent(), so that first call never matches the boxed
     * isLoading() value and always builds the buttons.
     */
    public Boolean lastReadyState;
    /**
     * Set to isLoading() only when the item list is rebuilt. While it is false, a refresh with
     * isLoading() true forces one rebuild even if the item set is unchanged.
     */
    public boolean lastLoaded;
    public final HashMap<LoadItem, View> itemViews;
    public final HashMap<LoadItem.LoadGroup, TextView> groupHeaders;

    /**
     * When true, each refresh updates the log, the first button is not given focus and the log
     * button shows the summary label.
     */
    public boolean summaryMode;
    /**
     * Holds the isNarrowScreen() result that rebuildButtons() last recorded.
     */
    public Boolean narrowWidth;
    /**
     * Only Boolean.TRUE shrinks the buttons; null and FALSE keep the layout's default sizes.
     */
    public Boolean compactButtons;
    public boolean compact;

    /**
     * Integer division drops the remainder: 1999 ms gives "1" and -1500 ms gives "-1". The
     * localized short-seconds suffix is added with no space.
     */
    public static String formatSeconds(final long millis) {
        final long sec = millis / 1000;
        Context ctx = BaseApplication.instance;
        return sec + ctx.getString(R.string.seconds_short);
    }

    /**
     * Any pending tick is cancelled first, so at most one is queued. Once the dialog is no longer
     * showing, nothing is reposted and ticking stops.
     */
    public final void refresh() {
        handler.removeCallbacks(tickRunnable);
        if (dialog.isShowing()) {
            refreshContent();
            // onLoaded runs on every refresh while the dialog is showing, not just once.
            if (config.onLoaded != null) {
                config.onLoaded.invoke(loadState);
            }
            if (!loadState.isLoading()) {
                handler.postDelayed(tickRunnable, 500);
            }
        }
    }

    /**
     * The dialog can be dismissed when Config.hideable is set or when isLoading() returns true.
     */
    @Override
    public final boolean isCancelable() {
        return (config.hideable || loadState.isLoading());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.w_load_report;
    }

    /**
     * Marks the state as not visible, stops the tick loop and then notifies Config.onHide if one
     * was given.
     */
    @Override
    public final void onAttached() {
        loadState.visible = false;

        handler.removeCallbacks(tickRunnable);

        if (config.onHide != null) {
            config.onHide.invoke();
        }
    }

    /**
     * A direction or confirm key press while focus is outside the button bar and both scroll views
     * moves focus to the first button and consumes the event. If there is no first button or it
     * refuses focus, false is returned so normal key handling goes on.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyCodes.directionKeys.contains(keyCode) || KeyCodes.confirmKeys.contains(keyCode)) {
                if (!buttonBar.hasFocus() && !upperScroll.hasFocus() && !logScroll.hasFocus()) {
                    View first = buttonBar.getChildAt(0);
                    if (first != null && first.requestFocus()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void show(final Activity activity) {
        // Read further down in this method to decide whether the window view is stretched.
        compact = UiUtils.isCompactWindow(activity);
        super.show(activity);

        // If the window view is missing, the margin changes and outside-click handling are
        // skipped, but the content views are still looked up and filled.
        View windowView = dialog.findViewById(NPFog.d(2137089255));
        if (windowView != null) {
            windowView.addOnLayoutChangeListener(new LayoutChangeListener(this, windowView));

            // In a compact window the minimum width is dropped and the window fills its parent,
            // with 16 dp start and end margins. This only happens when the params are
            // MarginLayoutParams.
            if (compact) {
                int margin = UiUtils.dpToPx(16);

                windowView.setMinimumWidth(0);
                ViewGroup.LayoutParams raw = windowView.getLayoutParams();

                ViewGroup.MarginLayoutParams lp = raw instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) raw : null;
                if (lp != null) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.setMarginStart(margin);
                    lp.setMarginEnd(margin);
                    windowView.setLayoutParams(lp);
                }
            }

            // A clickable view consumes its own clicks, so only touches outside it reach the
            // parent listener set below.
            windowView.setClickable(true);

            ViewParent parentRaw = windowView.getParent();
            View parent = parentRaw instanceof View ? (View) parentRaw : null;

            // The parent gets the outside-click listener and is made non-focusable, so D-pad focus
            // does not land on the backdrop.
            if (parent != null) {
                parent.setOnClickListener(new ParentClickListener(0, this));
                parent.setFocusable(false);
            }
        }
        titleView = (TextView) dialog.findViewById(NPFog.d(2137090855));
        progressBar = (ProgressBar) dialog.findViewById(NPFog.d(2137090861));
        statusIcon = (IconView) dialog.findViewById(NPFog.d(2137090851));
        statusText = (TextView) dialog.findViewById(NPFog.d(2137090860));
        sideSection = dialog.findViewById(NPFog.d(2137090854));
        statsContainer = (LinearLayout) dialog.findViewById(NPFog.d(2137090848));
        upperScroll = (MaxHeightScrollView) dialog.findViewById(NPFog.d(2137090834));
        itemList = (LinearLayout) dialog.findViewById(NPFog.d(2137090862));
        logScroll = (MaxHeightScrollView) dialog.findViewById(NPFog.d(2137090859));
        logText = (TextView) dialog.findViewById(NPFog.d(2137090836));
        buttonBar = (LinearLayout) dialog.findViewById(NPFog.d(2137090837));

        // Must follow the lookups, because updateLayoutAnchors() reads titleView's parent.
        updateLayoutAnchors();

        titleView.setText(title);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(UiUtils.getThemeColor(R.attr.fg_highlight, activity)));

        // Content is filled before dialog.show(), so the first frame already shows the current
        // state.
        refreshContent();

        dialog.show();

        // Reset to false by onAttached().
        loadState.visible = true;

        // In summary mode the initial focus is not forced onto the buttons.
        if (!summaryMode) {
            View first = buttonBar.getChildAt(0);
            if (first != null) first.requestFocus();
        }

        Window window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                ViewTreeObserver observer = decorView.getViewTreeObserver();
                if (observer != null) {
                    observer.addOnTouchModeChangeListener(new TouchModeListener(1, this));
                }
            }
        }

        // Has to come after dialog.show(), because refresh() does nothing unless the dialog is
        // showing. Here it redraws, invokes onLoaded and posts the first tick.
        refresh();
    }

    /**
     * Passes the window view, each scroll view, the section that holds the title and the button
     * bar to LayoutHelper.apply. It returns without changes when the window view is missing.
     */
    public final void updateLayoutAnchors() {
        View main = dialog.findViewById(NPFog.d(2137089255));
        if (main == null) return;

        View section = (View) titleView.getParent();
        LayoutHelper.apply(main, upperScroll, section, buttonBar);
        LayoutHelper.apply(main, logScroll, section, buttonBar);
    }

    /**
     * Uses the parent's height once it has been laid out (greater than 0), or the display height
     * otherwise, converted to dp. For example, 900 px at density 2.0 is 450 dp, which is short;
     * 1280 px is 640 dp, which is not. Returns false when the window view is missing.
     */
    public final boolean isShortScreen() {
        View root = dialog.findViewById(NPFog.d(2137089255));
        if (root == null) return false;

        ViewParent parent = root.getParent();
        View container = parent instanceof View ? (View) parent : null;
        DisplayMetrics dm = root.getResources().getDisplayMetrics();

        int actualHeight;
        if (container != null && container.getHeight() > 0) {
            actualHeight = container.getHeight();
        } else {
            actualHeight = dm.heightPixels;
        }

        return (actualHeight / dm.density) < 480;
    }

    /**
     * Same measurement as isShortScreen(), but on width, with a 600 dp limit. For example, 1080 px
     * at density 2.0 is 540 dp, which is narrow.
     */
    public final boolean isNarrowScreen() {
        View root = dialog.findViewById(NPFog.d(2137089255));
        if (root == null) return false;

        ViewParent parent = root.getParent();
        View container = parent instanceof View ? (View) parent : null;
        DisplayMetrics dm = root.getResources().getDisplayMetrics();

        int actualWidth;
        if (container != null && container.getWidth() > 0) {
            actualWidth = container.getWidth();
        } else {
            actualWidth = dm.widthPixels;
        }

        return (actualWidth / dm.density) < 600;
    }

    /**
     * Redraws the whole dialog from loadState. Item rows are rebuilt only when the item set
     * changes, and the buttons only when isLoading() changes. Each unsupported ordinal branch
     * returns early and leaves the later sections as they were.
     */
    public final void refreshContent() {
        // Compared by identity below to choose each row's icon, tint and opacity.
        LoadProblem noChannels = LoadProblem.NO_CHANNELS;
        // Read once at the start and compared with lastReadyState at the end, so the buttons are
        // rebuilt only when this value changes.
        boolean ready = loadState.isLoading();
        final Context context = dialog.getContext();

        LoadState.Status kind = loadState.status;

        // Exactly one of the spinner and the status icon is visible: the spinner while status is
        // null, the icon otherwise.
        progressBar.setVisibility(kind == null ? View.VISIBLE : View.GONE);
        statusIcon.setVisibility(kind == null ? View.GONE : View.VISIBLE);

        ArrayList<LoadItem> items = loadState.getItems();
        // True when any item has a critical problem or a non-null source. It only changes the icon
        // chosen for status ordinal 0.
        boolean hasCritical = false;
        for (LoadItem item : items) {
            if ((item.problem != null && item.problem.critical) || item.getSource() != null) {
                hasCritical = true;
                break;
            }
        }

        String statusDesc;
        int iconRes;

        // With no status, iconRes stays 0, so the hidden status icon is not tinted.
        if (kind == null) {
            Context ctx = BaseApplication.instance;
            statusDesc = ctx.getString(NPFog.d(2138596207));
            iconRes = 0;
        } else {
            // Each ordinal chooses a status string and icon. An ordinal outside 0 to 5 calls
            // CreativeTypeHelper.throwUnsupported() and returns without touching the rest of the
            // dialog.
            switch (kind.ordinal()) {
                case 0: {
                    Context ctx = BaseApplication.instance;
                    statusDesc = ctx.getString(NPFog.d(2138596177));
                    iconRes = hasCritical ? 1493 : 1504;
                    break;
                }
                case 3: {
                    Context ctx = BaseApplication.instance;
                    statusDesc = ctx.getString(NPFog.d(2138596181));
                    iconRes = 1504;
                    break;
                }
                case 1: {
                    Context ctx = BaseApplication.instance;
                    statusDesc = ctx.getString(NPFog.d(2138596176));
                    iconRes = 1493;
                    break;
                }
                case 4: {
                    Context ctx = BaseApplication.instance;
                    statusDesc = ctx.getString(NPFog.d(2138596182));
                    iconRes = 1493;
                    break;
                }
                case 2: {
                    Context ctx = BaseApplication.instance;
                    statusDesc = ctx.getString(NPFog.d(2138596183));
                    iconRes = 345;
                    break;
                }
                case 5: {
                    Context ctx = BaseApplication.instance;
                    statusDesc = ctx.getString(NPFog.d(2138596178));
                    iconRes = 886;
                    break;
                }
                default:
                    CreativeTypeHelper.throwUnsupported();
                    return;
            }
        }

        if (iconRes != 0) {
            final IconView icon = statusIcon;

            int colorRes;
            // Only icon 1504 is tinted with fg_normal; every other status icon gets fg_highlight.
            if (iconRes == 1504) {
                colorRes = R.attr.fg_normal;
            } else {
                colorRes = R.attr.fg_highlight;
            }

            UiUtils.tintIcon(icon, iconRes, UiUtils.getThemeColor(colorRes, context));
        }

        final TextView tvStatus = statusText;
        String finalStatusDesc = statusDesc;

        // These states show no elapsed time
        int kindOrdinal = kind == null ? -1 : kind.ordinal();
        // A null status (ordinal -1) counts as a timed state. Both branches uppercase a lower-case
        // first letter, and the timed branch also appends " · " and the seconds text, as in
        // "Loading · 15" followed by the suffix.
        if (kindOrdinal != 3 && kindOrdinal != 4 && kindOrdinal != 5) {
            if (finalStatusDesc.length() > 0) {
                char c = finalStatusDesc.charAt(0);
                String firstUpper = Character.isLowerCase(c) ? CharUtils.titlecase(c, Locale.getDefault()) : String.valueOf(c);
                finalStatusDesc = firstUpper + finalStatusDesc.substring(1);
            }

            long endTime, startTime = loadState.startTime;

            // When isLoading() is true, the recorded endTime is used. Otherwise the current clock
            // plus TaskUtils.retryDelay is used, so the figure grows on each tick. If startTime
            // were 10 000 and that sum 25 500, the seconds shown would be 15.
            if (loadState.isLoading()) {
                endTime = loadState.endTime;
            } else {
                endTime = System.currentTimeMillis() + TaskUtils.retryDelay;
            }

            finalStatusDesc = ConfigFunctions.concat3(finalStatusDesc, " · ", formatSeconds(endTime - startTime));
        } else if (finalStatusDesc.length() > 0) {
            char c = finalStatusDesc.charAt(0);
            String firstUpper = Character.isLowerCase(c) ? CharUtils.titlecase(c, Locale.getDefault()) : String.valueOf(c);
            finalStatusDesc = firstUpper + finalStatusDesc.substring(1);
        }

        tvStatus.setText(finalStatusDesc);

        Context ctxTwo = dialog.getContext();

        // The side section is hidden whenever isLoading() returns false, and statusProvider is
        // called only in the other branch.
        if (!loadState.isLoading()) {
            sideSection.setVisibility(View.GONE);
        } else {
            String summary = config.statusProvider.invoke(loadState);

            ArrayList<LoadItem> rawItems = loadState.getItems();
            // Only items with a source can choose the side-section topic.
            List<LoadItem> sourceItems = new ArrayList<>();
            for (LoadItem item : rawItems) {
                if (item.getSource() != null) {
                    sourceItems.add(item);
                }
            }

            PriorityKeyTieBreak keyFunc = new PriorityKeyTieBreak(12);
            PriorityKey main = new PriorityKey(10);
            // Items are ordered by the PriorityKey first, with PriorityKeyTieBreak breaking ties.
            // A null minimum leaves s null and the source name list empty.
            Comparator<LoadItem> part = BitOps.compareBy(main, keyFunc);

            LoadItem mainItem = ListUtils.minWith(sourceItems, part);
            SourceKind s = mainItem != null ? mainItem.getSource() : null;

            List<String> sourceList;

            // Collects the non-null names of items sharing the chosen source and passes them
            // through ListUtils.distinct. If the result is exactly [title], it is replaced by an
            // empty list, so the heading carries no name list.
            if (s != null) {
                ArrayList<LoadItem> rawItems2 = loadState.getItems();
                List<LoadItem> filteredItems = new ArrayList<>();
                for (LoadItem item : rawItems2) {
                    if (item.getSource() == s) {
                        filteredItems.add(item);
                    }
                }

                List<String> names = new ArrayList<>();
                for (LoadItem i : filteredItems) {
                    String nm = i.name;
                    if (nm != null) {
                        names.add(nm);
                    }
                }
                sourceList = ListUtils.distinct(names);
                List<String> singleNameWrapper = Collections.singletonList(title);
                if (sourceList.equals(singleNameWrapper)) {
                    sourceList = null;
                }
                sourceList = sourceList != null ? sourceList : Collections.<String>emptyList();
            } else {
                sourceList = Collections.emptyList();
            }

            // The side section shows when there is either a summary from statusProvider or a
            // chosen source; otherwise it is hidden.
            if (summary != null || s != null) {
                sideSection.setVisibility(View.VISIBLE);

                SerializablePair<Integer, Integer> resPair;

                // With no source, both resource ids are 0. The heading is then hidden, and the
                // description comes only from the summary and any source title.
                if (s == null) {
                    resPair = new SerializablePair<>(0, 0);
                } else {
                    if (s == SourceKind.NETWORK) {
                        resPair = new SerializablePair<>(R.string.load_side_network_title, R.string.load_side_network_text);
                    } else if (s == SourceKind.PROVIDER) {
                        resPair = new SerializablePair<>(R.string.load_side_provider_title, R.string.load_side_provider_text);
                    } else if (s == SourceKind.USER) {
                        resPair = new SerializablePair<>(R.string.load_side_user_title, R.string.load_side_user_text);
                    } else {
                        // A SourceKind other than these three ends the refresh here.
                        CreativeTypeHelper.throwUnsupported();
                        return;
                    }
                }

                int titleRes = ((Number) resPair.a).intValue();
                int descRes = ((Number) resPair.b).intValue();

                String modifiedIf;

                // Takes the first non-null sourceTitle in the iteration order of loadState.items.
                Iterator<LoadItem> iter = loadState.items.iterator();
                String foundMod = null;
                while (iter.hasNext()) {
                    String m = iter.next().sourceTitle;
                    if (m != null) {
                        foundMod = m;
                        break;
                    }
                }
                modifiedIf = foundMod;

                IconView icon = (IconView) dialog.findViewById(NPFog.d(2137090853));
                // Icon 2291 is used for NETWORK and 1493 for any other source.
                int sideIconRes = s == SourceKind.NETWORK ? 2291 : 1493;

                UiUtils.tintIcon(icon, sideIconRes, UiUtils.getThemeColor(R.attr.fg_highlight, ctxTwo));

                TextView titleTv = (TextView) dialog.findViewById(NPFog.d(2137090875));
                titleTv.setVisibility(titleRes != 0 ? View.VISIBLE : View.GONE);

                if (titleRes != 0) {
                    String toSet;
                    boolean isNetwork = s == SourceKind.NETWORK;
                    // NETWORK, or an empty name list, shows the plain heading. Otherwise the
                    // heading reads "Heading: A, B" with the names joined by ", ".
                    if (isNetwork || sourceList.isEmpty()) {
                        Context ctx = BaseApplication.instance;
                        toSet = titleRes == 0 ? "" : ctx.getString(titleRes);
                    } else {
                        String prefix = titleRes == 0 ? ""
                                : BaseApplication.instance.getString(titleRes);
                        List<String> toJoin = sourceList;
                        String joined = ListUtils.joinToString(toJoin, ", ", null, null, null, 62);

                        toSet = ConfigFunctions.concat3(prefix, ": ", joined);
                    }
                    titleTv.setText(toSet);
                }

                TextView descTv = (TextView) dialog.findViewById(NPFog.d(2137090852));
                String modResult;
                // The source title is wrapped in «» and inserted into a format string. Null parts
                // are dropped, and the rest are joined on separate lines. For example, a source
                // title with no summary gives the formatted line above the default description.
                if (modifiedIf != null) {
                    Context ctx22 = BaseApplication.instance;
                    String fmt = ctx22.getString(NPFog.d(2138596186));
                    String wrapped = "«" + modifiedIf + "»";
                    modResult = String.format(fmt, wrapped);
                } else {
                    modResult = null;
                }

                String summString;
                if (summary != null) {
                    summString = summary;
                } else if (descRes != 0) {
                    Context ctx33 = BaseApplication.instance;
                    summString = ctx33.getString(descRes);
                } else {
                    summString = null;
                }

                String[] pair = new String[]{modResult, summString};
                List<String> converted = ArrayUtils.filterNotNull(pair);
                String finalDesc = ListUtils.joinToString(converted, "\n", null, null, null, 62);

                descTv.setText(finalDesc);
            } else {
                sideSection.setVisibility(View.GONE);
            }
        }

        // The tile grid is refreshed on every call, whatever isLoading() returns.
        updateTiles();

        final Context ctxThree = dialog.getContext();
        List<LoadItem> currentItems = ListUtils.toList(loadState.items);

        // The item list is hidden while there are no items.
        itemList.setVisibility(currentItems.isEmpty() ? View.GONE : View.VISIBLE);

        Set<LoadItem> existingKeys = itemViews.keySet();

        // If the same items come back on each tick, the rows are kept and only the in-place update
        // loop below runs. Adding or removing an item, or isLoading() turning true while
        // lastLoaded is false, rebuilds every row.
        if (!Objects.equals(existingKeys, ListUtils.toSet(currentItems)) || (loadState.isLoading() && !lastLoaded)) {
            lastLoaded = loadState.isLoading();

            // removeAllViews() drops focus, so the focused row's item is remembered and focused
            // again after the rebuild.
            Map.Entry<LoadItem, View> focused = null;
            for (Map.Entry<LoadItem, View> e : itemViews.entrySet()) {
                if (e.getValue().hasFocus()) {
                    focused = e;
                    break;
                }
            }

            LoadItem focusedItem = focused != null ? focused.getKey() : null;

            itemList.removeAllViews();
            itemViews.clear();
            groupHeaders.clear();

            // Rows in each group are sorted with OrderComparator only when isLoading() returns
            // true; otherwise they keep their order in loadState.items.
            boolean sort = loadState.isLoading();

            // The LinkedHashMap keeps the order in which items first appear within each group. The
            // TreeMap then orders the groups by the enum's natural order, which is declaration
            // order.
            Map<LoadItem.LoadGroup, List<LoadItem>> groupedMapUnsorted = new LinkedHashMap<>();
            for (LoadItem item : currentItems) {
                LoadItem.LoadGroup key = item.group;
                List<LoadItem> list = groupedMapUnsorted.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    groupedMapUnsorted.put(key, list);
                }
                list.add(item);
            }

            Map<LoadItem.LoadGroup, List<LoadItem>> groupedMapSorted = new TreeMap<>(groupedMapUnsorted);

            for (Map.Entry<LoadItem.LoadGroup, List<LoadItem>> entry : groupedMapSorted.entrySet()) {
                LoadItem.LoadGroup group = entry.getKey();
                List<LoadItem> displayItems = entry.getValue();

                if (sort) {
                    displayItems = ListUtils.sortedWith(displayItems, new OrderComparator(2));
                }

                // Headers are added only when the items span more than one distinct group. If
                // every item is in one group, no header is shown.
                List<LoadItem.LoadGroup> groups = new ArrayList<>(
                        IterableUtils.sizeOrDefault(currentItems, 10)
                );
                for (LoadItem li : currentItems) {
                    groups.add(li.group);
                }

                if (ListUtils.distinct(groups).size() > 1) {
                    final LinearLayout container = itemList;
                    TextView headerView = new TextView(ctxThree);

                    String headerRaw;
                    // A group ordinal outside 0 to 3 ends the refresh here, in the middle of the
                    // rebuild.
                    switch (group.ordinal()) {
                        case 0: {
                            Context ctx = BaseApplication.instance;
                            headerRaw = ctx.getString(NPFog.d(2138596170));
                            break;
                        }
                        case 1: {
                            Context ctx = BaseApplication.instance;
                            headerRaw = ctx.getString(NPFog.d(2138596169));
                            break;
                        }
                        case 2: {
                            Context ctx = BaseApplication.instance;
                            headerRaw = ctx.getString(NPFog.d(2138596148));
                            break;
                        }
                        case 3: {
                            Context ctx = BaseApplication.instance;
                            headerRaw = ctx.getString(NPFog.d(2138596171));
                            break;
                        }
                        default:
                            CreativeTypeHelper.throwUnsupported();
                            return;
                    }

                    if (headerRaw.length() > 0) {
                        char c = headerRaw.charAt(0);
                        String headerText = Character.isLowerCase(c)
                                ? CharUtils.titlecase(c, Locale.getDefault())
                                : String.valueOf(c);
                        headerRaw = headerText + headerRaw.substring(1);
                    }

                    headerView.setText(headerRaw);
                    // Header style: 12 sp text at 60 % opacity in fg_normal, with 8 dp padding
                    // except 2 dp at the bottom.
                    headerView.setTextSize(12f);
                    headerView.setAlpha(0.6f);

                    int colorFg = UiUtils.getThemeColor(R.attr.fg_normal, ctxThree);
                    headerView.setTextColor(colorFg);
                    headerView.setPadding(UiUtils.dpToPx(8), UiUtils.dpToPx(8), UiUtils.dpToPx(8), UiUtils.dpToPx(2));

                    groupHeaders.put(group, headerView);
                    container.addView(headerView);
                }

                // Rows are inflated with the list's layout params but not attached, then added.
                // Their contents are filled by the update loop below.
                for (LoadItem item : displayItems) {
                    LayoutInflater inflater = LayoutInflater.from(ctxThree);
                    View view = inflater.inflate(NPFog.d(2137415693), itemList, false);

                    itemViews.put(item, view);
                    itemList.addView(view);
                }
            }

            // If the previously focused item is gone, no focus is requested.
            if (focusedItem != null) {
                View v = itemViews.get(focusedItem);
                if (v != null) v.requestFocus();
            }
        }

        // Runs on every refresh, so times, progress and problems stay current without rebuilding
        // rows.
        for (LoadItem item : currentItems) {
            View view = itemViews.get(item);
            if (view != null) {
                Context ctx1 = dialog.getContext();
                LoadProblem problem = item.problem;

                boolean isCompleted = item.status == LoadItem.ItemStatus.DONE;

                LoadItem.ItemStatus status = item.status;
                int itemIconRes;
                // The checks run in order: queued, not done, done with no problem, NO_CHANNELS,
                // critical, other problem. For example, a DONE item with a critical problem gets
                // icon 345.
                if (status == LoadItem.ItemStatus.QUEUED) {
                    itemIconRes = 335;
                } else if (!isCompleted) {
                    itemIconRes = 1310;
                } else if (problem == null) {
                    itemIconRes = 1504;
                } else if (problem == noChannels) {
                    itemIconRes = 886;
                } else if (problem.critical) {
                    itemIconRes = 345;
                } else {
                    itemIconRes = 1493;
                }

                // Only finished items with a problem other than NO_CHANNELS get the highlight
                // tint, on both the icon and the summary text.
                boolean isCompletedWithProblemNotNoChannels =
                        isCompleted && (problem != null) && (problem != noChannels);

                int tintColorAttr = isCompletedWithProblemNotNoChannels ? R.attr.fg_highlight : R.attr.fg_normal;
                UiUtils.tintIcon((IconView) view.findViewById(NPFog.d(2137090856)), itemIconRes, UiUtils.getThemeColor(tintColorAttr, ctx1));

                boolean fullOpacity = (item.status != LoadItem.ItemStatus.QUEUED) && (problem != noChannels);
                // A row is dimmed to 0.55 when queued or when its problem is NO_CHANNELS, whatever
                // its status. The title below falls back to a formatted item count when the item
                // has no name.
                view.setAlpha(fullOpacity ? 1f : 0.55f);

                ((TextView) view.findViewById(NPFog.d(2137090863))).setText(
                        item.name != null ? item.name :
                                String.format(BaseApplication.instance.getString(NPFog.d(2138596151)),
                                        new Object[]{Integer.valueOf(item.count.get())})
                );

                LoadItem.ItemStatus itemStatus = item.status;
                String statusTextRaw;
                // Status ordinal 0 shows a fixed capitalized string. Every other status shows the
                // progress count and the elapsed time.
                if (itemStatus.ordinal() == 0) {
                    Context ctx = BaseApplication.instance;
                    statusTextRaw = ctx.getString(NPFog.d(2138596185));
                    if (statusTextRaw.length() > 0) {
                        char c = statusTextRaw.charAt(0);
                        String firstUpper = Character.isLowerCase(c) ? CharUtils.titlecase(c, Locale.getDefault()) : String.valueOf(c);
                        statusTextRaw = firstUpper + statusTextRaw.substring(1);
                    }
                } else {
                    int prog = item.progress.get();
                    // A progress of 0 or less is left out, so only the time remains.
                    Integer progInt = prog > 0 ? Integer.valueOf(prog) : null;

                    String progText = progInt != null ? numberFormat.format(progInt.intValue()) : null;

                    long st = item.startTime;
                    long duration = 0L;

                    // Duration is 0 before the item starts, clock plus retryDelay minus start
                    // while endTime is 0, and end minus start after that. With start 1000, end
                    // 4500 and progress 1200, the text reads "1,200 · 3" plus the suffix in an
                    // English locale.
                    if (st != 0L) {
                        if (item.endTime == 0L) {
                            duration = System.currentTimeMillis() + TaskUtils.retryDelay - item.startTime;
                        } else {
                            duration = item.endTime - item.startTime;
                        }
                    }

                    String[] pair = new String[]{progText, formatSeconds(duration)};

                    List<String> converted = ArrayUtils.filterNotNull(pair);
                    statusTextRaw = ListUtils.joinToString(converted, " · ", null, null, null, 62);
                }

                ((TextView) view.findViewById(NPFog.d(2137090858))).setText(statusTextRaw);

                TextView sumView = (TextView) view.findViewById(NPFog.d(2137090857));

                String summaryText;
                // Problem messages are shown only for finished items. A problem ordinal above 13
                // ends the refresh. A non-null problemDetail is appended after " · ".
                if (problem != null && isCompleted) {
                    int msgRes;
                    switch (problem.ordinal()) {
                        case 0:
                            msgRes = R.string.load_problem_no_data;
                            break;
                        case 1:
                            msgRes = R.string.load_problem_out_of_range;
                            break;
                        case 2:
                            msgRes = R.string.load_problem_no_match;
                            break;
                        case 3:
                            msgRes = R.string.load_problem_partial_range;
                            break;
                        case 4:
                            msgRes = R.string.load_problem_empty;
                            break;
                        case 5:
                            msgRes = R.string.load_problem_no_channels;
                            break;
                        case 6:
                            msgRes = R.string.load_problem_no_content;
                            break;
                        case 7:
                            msgRes = R.string.load_problem_from_cache;
                            break;
                        case 8:
                            msgRes = R.string.load_problem_http;
                            break;
                        case 9:
                            msgRes = R.string.load_problem_unreachable;
                            break;
                        case 10:
                            msgRes = R.string.load_problem_error;
                            break;
                        case 11:
                            msgRes = R.string.load_problem_no_login;
                            break;
                        case 12:
                            msgRes = R.string.load_problem_profile;
                            break;
                        case 13:
                            msgRes = R.string.load_problem_unavailable;
                            break;
                        default:
                            CreativeTypeHelper.throwUnsupported();
                            return;
                    }

                    String msg = BaseApplication.instance.getString(msgRes);
                    List<String> parts = ArrayUtils.filterNotNull(new String[]{msg, item.problemDetail});
                    summaryText = ListUtils.joinToString(parts, " · ", null, null, null, 62);
                } else {
                    // Without a finished problem, the caller's itemSummary supplies the text,
                    // which may be null.
                    summaryText = config.itemSummary.invoke(item);
                }

                // A null or blank summary hides the view; the text is still set.
                boolean shown = summaryText != null && !TextUtils2.isBlank(summaryText);
                sumView.setVisibility(shown ? View.VISIBLE : View.GONE);
                sumView.setText(summaryText);

                int colorAttr = isCompletedWithProblemNotNoChannels ? R.attr.fg_highlight : R.attr.fg_normal;
                sumView.setTextColor(UiUtils.getThemeColor(colorAttr, ctx1));
            }
        }

        if (summaryMode) {
            updateLog();
        }

        // Runs on the first call and on each later change of isLoading(), updating whether the
        // dialog can be cancelled and rebuilding the buttons.
        if (!Objects.equals(lastReadyState, ready)) {
            lastReadyState = ready;

            dialog.setCancelable(isCancelable());

            rebuildButtons();
        }
    }

    /**
     * Button order: while isLoading() is true, actions with enabled false, then Close, then
     * actions with enabled true. Otherwise a Hide button appears only if hideable is set. The log
     * toggle is always last, so the bar is never empty. Actions [A(false), B(true)] give A, Close,
     * B, Log.
     */
    public final void rebuildButtons() {
        int btnId = R.id.load_btn_action;

        final Context context = dialog.getContext();
        boolean nar = isNarrowScreen();
        // Recorded for later reads; the local copy decides the button widths below.
        narrowWidth = nar;

        // Old buttons are removed, which drops their focus; focus is restored at the end unless
        // summaryMode is set.
        buttonBar.removeAllViews();

        ArrayList<ArchiveTriple> triples = new ArrayList<>();

        if (loadState.isLoading()) {
            List<ButtonAction> allButtons = config.buttonsProvider.invoke(loadState);

            // Actions without the flag go before the close button, flagged ones after it
            for (ButtonAction bRef : allButtons) {
                if (!bRef.enabled) {
                    String lab = bRef.label;
                    Action cb = new LambdaAction(this, 6, bRef);
                    triples.add(new ArchiveTriple(btnId, lab, cb));
                }
            }

            int id1 = R.id.load_btn_close;
            String label1 = BaseApplication.instance.getString(R.string.btn_close);
            Action a1 = new LoadingDialogCloseAction(10, this);
            triples.add(new ArchiveTriple(id1, label1, a1));

            for (ButtonAction bRef : allButtons) {
                if (bRef.enabled) {
                    String lab = bRef.label;
                    Action cb = new TaskDispatcher2(this, 5, bRef);
                    triples.add(new ArchiveTriple(btnId, lab, cb));
                }
            }
        } else if (config.hideable) {
            int id = R.id.load_btn_hide;
            String label = BaseApplication.instance.getString(R.string.load_btn_hide);
            Action cb = new ActionRunner4(14, this);
            triples.add(new ArchiveTriple(id, label, cb));
        }

        int logBtnId = R.id.load_btn_log;
        int textRes = summaryMode ? R.string.load_btn_summary : R.string.load_btn_log;
        String logLabel = BaseApplication.instance.getString(textRes);
        Action logCb = new LogToggleAction(12, this);
        triples.add(new ArchiveTriple(logBtnId, logLabel, logCb));

        int half = 0;
        Iterator<ArchiveTriple> it = triples.iterator();
        while (it.hasNext()) {
            ArchiveTriple triple = it.next();
            half++;
            // Zero-based position of the button, used to skip the leading margin on the first one.
            int currIndex = half - 1;

            int btnIdInner = ((Number) triple.first).intValue();
            String title = (String) triple.second;
            Action cb = (Action) triple.third;

            View btnView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.w_load_report_button,
                            buttonBar,
                            false);

            // Every caller-supplied action button shares the load_btn_action id; Close, Hide and
            // the log toggle have their own ids.
            btnView.setId(btnIdInner);
            Button button = (Button) btnView;

            if (title.length() > 0) {
                char c = title.charAt(0);
                String firstUpper = Character.isLowerCase(c)
                        ? CharUtils.titlecase(c, Locale.getDefault())
                        : String.valueOf(c);
                title = firstUpper + title.substring(1);
            }
            button.setText(title);

            // Compact buttons get a 40 dp minimum height and 2 dp top and bottom padding, keeping
            // the side padding.
            if (Objects.equals(compactButtons, Boolean.TRUE)) {
                button.setMinHeight(UiUtils.dpToPx(40));
                button.setMinimumHeight(UiUtils.dpToPx(40));
                int left = button.getPaddingLeft();
                int top = UiUtils.dpToPx(2);
                button.setPadding(left, top, button.getPaddingRight(), UiUtils.dpToPx(2));
            }

            button.setOnClickListener(new ButtonClickListener(1, cb));

            // Inflating with buttonBar as the root but not attached still creates LinearLayout
            // params, so this cast holds.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) button.getLayoutParams();

            if (currIndex > 0) {
                lp.setMarginStart(UiUtils.dpToPx(8));
            }

            // On narrow screens each button gets zero width and weight 1, so all buttons share the
            // bar width equally.
            if (nar) {
                lp.width = 0;
                lp.weight = 1f;
                button.setMinWidth(0);
                button.setMinimumWidth(0);
            }

            View[] toAnimate = new View[]{btnView};
            UiUtils.applyFocusAnimator(toAnimate);

            buttonBar.addView(btnView);
        }

        if (!summaryMode) {
            View first = buttonBar.getChildAt(0);
            if (first != null) first.requestFocus();
        }
    }

    /**
     * Works on a copy of the log lines and rewrites the text only when the count changes: 10 lines
     * growing to 12 triggers a rewrite, while a different line with the same count does not.
     */
    public final void updateLog() {
        ArrayList<String> snapshot = new ArrayList<>(loadState.log.getLines());
        if (snapshot.size() != logLineCount) {
            // Checked before setText, because new text can change whether the view can still
            // scroll down.
            boolean canScrollDown = logScroll.canScrollVertically(1);
            logLineCount = snapshot.size();
            logText.setText(ListUtils.joinToString(snapshot, "\n", null, null, null, 62));

            // Keep following the log only if it was already scrolled to the end
            if (!canScrollDown) {
                // Posted so the scroll runs after the new text has been laid out.
                logScroll.post(new ScrollToEndTask(2, this));
            }
        }
    }

    /**
     * Builds the tile grid only when the tile count or column count changes, and writes the titles
     * and values into the existing cells on every call.
     */
    public final void updateTiles() {
        List<StatTile> tileList = config.tiles.invoke(loadState);

        statsContainer.setVisibility(tileList.isEmpty() ? View.GONE : View.VISIBLE);

        if (!tileList.isEmpty()) {

            int iconRes;
            // Here iconRes holds the column count: 2 on a narrow screen, otherwise one column per
            // tile.
            if (isNarrowScreen()) {
                iconRes = 2;
            } else {
                iconRes = tileList.size();
            }

            Context context = dialog.getContext();

            // The tag records tiles and columns, for example "5x2". Matching rows are reused as
            // long as the container is not empty.
            String rowTag = tileList.size() + "x" + iconRes;

            boolean reuseRows = statsContainer.getChildCount() != 0
                    && Objects.equals(statsContainer.getTag(), rowTag);

            if (!reuseRows) {
                statsContainer.removeAllViews();
                statsContainer.setTag(rowTag);

                // Five tiles in two columns give rows of 2, 2 and 1.
                List<List<StatTile>> chunked = ListUtils.chunked(tileList, iconRes);

                int rowCounter = 0;
                Iterator<List<StatTile>> iterRows = chunked.iterator();
                while (iterRows.hasNext()) {
                    List<StatTile> row = iterRows.next();
                    rowCounter++;
                    int rowIndex = rowCounter - 1;

                    LinearLayout rowLayout = new LinearLayout(context);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);

                    int cellCounter = 0;
                    Iterator<StatTile> cellIter = row.iterator();
                    while (cellIter.hasNext()) {
                        cellIter.next();
                        cellCounter++;

                        int cellIndex = cellCounter - 1;

                        View cell = LayoutInflater
                                .from(context)
                                .inflate(
                                        R.layout.w_load_report_tile,
                                        rowLayout,
                                        false
                                );

                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cell.getLayoutParams();
                        // Zero width with weight 1 gives each cell an equal share of the row.
                        lp.width = 0;
                        // Every cell in a row takes the row's height.
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.weight = 1f;

                        if (cellIndex > 0) {
                            lp.setMarginStart(UiUtils.dpToPx(8));
                        }

                        // Every row after the first gets an 8 dp gap above its cells.
                        if (rowIndex > 0) {
                            lp.topMargin = UiUtils.dpToPx(8);
                        }

                        rowLayout.addView(cell);
                    }

                    // Pad the last row with empty cells so tiles keep their width
                    int missing = iconRes - row.size();
                    // For a last row of 1 tile in 2 columns, one spacer is added.
                    int fillCounter = 0;
                    while (fillCounter < missing) {
                        fillCounter++;

                        View spacer = new View(context);
                        // Each spacer takes the same weight and start margin as a cell, so the
                        // columns of the last row line up with the rows above.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0, 1f);
                        lp.setMarginStart(UiUtils.dpToPx(8));
                        rowLayout.addView(spacer, lp);
                    }

                    statsContainer.addView(rowLayout);
                }
            }

            int tileCounter = 0;
            Iterator<StatTile> iterTiles = tileList.iterator();
            while (iterTiles.hasNext()) {
                StatTile tile = iterTiles.next();
                tileCounter++;

                // The tile position maps onto the grid built above; the fourth tile with two
                // columns lands at row 1, column 1.
                int rowIdx = (tileCounter - 1) / iconRes;
                int colIdx = (tileCounter - 1) % iconRes;

                ViewGroup row =
                        (ViewGroup) statsContainer.getChildAt(rowIdx);

                View cell = row.getChildAt(colIdx);

                TextView titleView = (TextView) cell.findViewById(NPFog.d(2137090849));
                titleView.setText(tile.title);
                TextView valueView = (TextView) cell.findViewById(NPFog.d(2137090850));
                valueView.setText(tile.value);
            }
        }
    }

    /**
     * One caller-supplied dialog button. enabled decides only whether the button goes before or
     * after Close, not whether it can be clicked.
     */
    public static final class ButtonAction {
        public ButtonAction(String label, boolean enabled, KtFunction1<? super Activity, UnitObject> action) {
            this.label = label;
            this.enabled = enabled;
            // The unchecked cast narrows the wildcard type so the stored function accepts an
            // Activity directly.
            this.action = (KtFunction1<Activity, UnitObject>) action;
        }

        public final String label;
        public final boolean enabled;
        public final KtFunction1<Activity, UnitObject> action;
    }

    /**
     * One labelled value shown in the stat grid; title and value go into the cell's two text
     * views.
     */
    public static final class StatTile {
        public StatTile(String title, String value) {
            this.title = title;
            this.value = value;
        }

        public final String title;
        public final String value;
    }

    /**
     * Callbacks and options read by the dialog on each refresh. tiles, itemSummary, statusProvider
     * and buttonsProvider are called without null checks, while onHide and onLoaded may be null.
     */
    public static final class Config {
        public final KtFunction1<LoadState, List<StatTile>> tiles;
        public final KtFunction1<LoadItem, String> itemSummary;
        public final KtFunction1<LoadState, String> statusProvider;
        public final KtFunction1<LoadState, List<ButtonAction>> buttonsProvider;
        public final boolean hideable;
        public final Action<UnitObject> onHide;
        public final KtFunction1<LoadState, UnitObject> onLoaded;

        /**
         * Bits of i choose defaults: 2 uses ChannelCountSummary, 4 a default status provider, 8 an
         * empty button list, 32 clears onHide and 64 clears onLoaded. Bit 16 is the only way
         * hideable becomes true. For example, i = 10 (2|8) takes the default summary and no
         * buttons, leaves hideable false and keeps the callbacks as passed.
         */
        public Config(KtFunction1 tiles, KtFunction1 itemSummary, KtFunction1 statusProvider, KtFunction1 buttonsProvider, Action onHide, LoadStateCallback onLoaded, int i) {
            KtFunction1 summaryFn = (i & 2) != 0 ? ChannelCountSummary.INSTANCE : itemSummary;
            KtFunction1 statusFn = (i & 4) != 0 ? new ActionDispatcher6(9) : statusProvider;
            KtFunction1 buttonsFn = (i & 8) != 0 ? (KtFunction1) state -> java.util.Collections.emptyList() : buttonsProvider;
            boolean hide = (i & 16) != 0;
            Action hideFn = (i & 32) != 0 ? null : onHide;
            LoadStateCallback loadedFn = (i & 64) != 0 ? null : onLoaded;
            this.tiles = tiles;
            this.itemSummary = summaryFn;
            this.statusProvider = statusFn;
            this.buttonsProvider = buttonsFn;
            this.hideable = hide;
            this.onHide = hideFn;
            this.onLoaded = loadedFn;
        }
    }
}
