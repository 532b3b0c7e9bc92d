/*
 * Shared helpers for the Android user interface of a channel-list app. They cover message display,
 * themed colours and sizes, channel titles with optional numbers, option sheets for help and
 * category choice, fonts, window and display sizes, TV padding, touch and pointer detection, focus
 * animators and opening links. Most methods are static and rely on process-wide state held in
 * static fields: an attribute cache, the last picture-in-picture size, a flag for a failed display
 * API, and the last touched view. The snackbar path first checks for a started activity, then
 * moves itself onto the main thread before it touches any views.
 */
package unnamed;

import kotlin.text.CharsKt;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsIntent;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import appnovatica.stbp.R;

import com.google.android.material.snackbar.Snackbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.ui.views.WindowSizes;

/**
 * Stateless apart from its static fields. INSTANCE exists so that the instance methods and the
 * helpers that take a UiUtils argument can be called. Those helpers ignore that argument.
 */
public final class UiUtils {

    /**
     * Set once activity.getDisplay() has thrown. From then on getDisplayCompat goes straight to
     * the window manager's default display for the rest of the process.
     */
    public static boolean displayApiFailed;
    /**
     * Last picture-in-picture size in pixels as (width, height), written by getWindowSize. It is
     * cleared whenever getWindowSize runs outside picture-in-picture.
     */
    public static KotlinPair<Integer, Integer> pipWindowSize;
    /**
     * When true, isFeatureUnlocked returns true without consulting the resolved UI config.
     */
    public static boolean initialized;
    /**
     * Held weakly so that a detached view can still be garbage collected. isViewTouchMode falls
     * back to it when no view is passed.
     */
    public static WeakReference<View> lastTouchedView;
    public static boolean pointerInput;

    public static final UiUtils INSTANCE = new UiUtils();

    public static final SynchronizedLazyImpl regularTypeface;
    public static final SynchronizedLazyImpl boldTypeface;

    public static final int primaryLayoutId;

    public static final int maxWidth;
    /**
     * One cache of 10 entries, keyed only by the attribute id. Both getThemeDimension and
     * getThemeColor read and fill it, so each attribute maps to one stored int, whichever method
     * fetched it first.
     */
    public static final LruCache<Integer, Integer> attrCache;

    static {
        // The platform's default face and its bold form.
        regularTypeface = new SynchronizedLazyImpl<>(() -> Typeface.DEFAULT);
        // SynchronizedLazyImpl creates each value on first getValue() and then returns that same
        // value to every caller.
        boldTypeface = new SynchronizedLazyImpl<>(() -> Typeface.DEFAULT_BOLD);
        primaryLayoutId = 307;
        maxWidth = 886;
        attrCache = new LruCache<>(10);
    }

    /**
     * Filters held-down navigation keys until a fresh press has been seen. Only key-down events
     * for direction, confirm and back keys are examined. Every other event returns false, meaning
     * it is not consumed.
     */
    public static final class KeyRepeatGuard {

        /**
         * Becomes true on the first non-repeated key-down of a guarded key. Nothing in this class
         * sets it back to false, so after that first press every event passes through.
         */
        public boolean pressed;

        public final boolean onKey(int keyCode, KeyEvent event) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if (KeyCodes.directionKeys.contains(Integer.valueOf(keyCode))
                    || KeyCodes.confirmKeys.contains(Integer.valueOf(keyCode))
                    || KeyCodes.backKeys.contains(Integer.valueOf(keyCode))) {
                if (!this.pressed) {
                    // Swallow repeated key-downs until a first press has been seen
                    if (event.getRepeatCount() > 0) {
                        // True consumes the event. This stops auto-repeat from a key that was
                        // already held down before the guard began listening.
                        return true;
                    }
                    this.pressed = true;
                    // Returning false lets this first real press reach the normal handlers.
                    return false;
                }
                return false;
            }
            return false;
        }

        public KeyRepeatGuard() {
        }
    }

    /**
     * With no activity, a short toast is shown on the application context instead of a snackbar. A
     * finishing activity gets nothing. Otherwise the root of the decor view becomes the starting
     * point for the snackbar host search. The optional number is the snackbar duration.
     */
    public static void showSnackbar(Activity activity, final String message, Number number) {
        if (activity == null) {
            // The delay is always -1 here, so the check below always takes the immediate post
            // branch.
            long delay = Integer.valueOf(-1).longValue();
            Runnable toastTask = new Runnable() {
                @Override
                public final void run() {
                    try {
                        Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_SHORT).show();
                    } catch (Exception exception) {
                        // A failed toast is logged and never rethrown. The method may be called
                        // from any thread.
                        TaskUtils.logError(exception, null);
                    }
                }
            };
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(toastTask);
                return;
            }
            TaskUtils.mainHandler.getValue().postDelayed(toastTask, delay);
            return;
        }
        try {
            // Skipping a finishing activity avoids attaching a snackbar to a window that is about
            // to go away.
            if (activity.isFinishing()) {
                return;
            }
            showSnackbarOnView(activity.getWindow().getDecorView().getRootView(), message, number);
        } catch (Exception exception) {
            TaskUtils.logError(exception, null);
        }
    }

    /**
     * When no activity is started (count zero or below), nothing is shown at all. Off the main
     * thread, the same call is reposted to the main handler and returns at once. The real work
     * then runs on the main thread, with the view captured from the first call.
     */
    public static void showSnackbarOnView(final View view, final String message, Number number) {
        if (BaseApplication.instance.activityTracker.startedCount <= 0) {
            return;
        }
        // Views may only be touched on the main thread. Comparing loopers detects any other
        // thread, including threads that have no looper, whose myLooper() is null.
        if (!Objects2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            long delay = Integer.valueOf(-1).longValue();
            Runnable retryTask = new Runnable() {
                @Override
                public final void run() {
                    try {
                        // On the main thread this recursive call passes the looper check and runs
                        // the display path below.
                        UiUtils.showSnackbarOnView(view, message, number);
                    } catch (Exception exception) {
                        TaskUtils.logError(exception, null);
                    }
                }
            };
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(retryTask);
                return;
            }
            TaskUtils.mainHandler.getValue().postDelayed(retryTask, delay);
            return;
        }
        // Without an explicit duration, messages of 50 or more characters use Snackbar.LENGTH_LONG
        // and shorter ones use LENGTH_SHORT.
        int intValue = number == null
                ? (message.length() >= 50 ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT)
                : number.intValue();
        // Find the snackbar host: a host layout, the content frame, or the outermost frame layout
        View current = view;
        ViewGroup parent = null;
        // The walk goes upward through the parents. A CoordinatorLayout or the android content
        // frame ends it at once. Any other FrameLayout is remembered and replaced by higher ones,
        // so the outermost plain frame wins when neither of the first two is found.
        do {
            if (current instanceof CoordinatorLayout) {
                parent = (ViewGroup) current;
                break;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    parent = (ViewGroup) current;
                    break;
                }
                parent = (ViewGroup) current;
            }
            ViewParent viewParent = current.getParent();
            if (viewParent instanceof View) {
                current = (View) viewParent;
            } else {
                // A parent that is not a View, such as the view root, ends the walk.
                current = null;
            }
        } while (current != null);
        if (parent == null) {
            // Reached only when the whole ancestor chain, including the starting view, holds no
            // FrameLayout or CoordinatorLayout.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Snackbar snackbar = Snackbar.make(parent, message, intValue);
        // The current activity's theme is preferred for the bg_dark colour. The view's own context
        // is used only when the tracker reports no activity.
        Context activity = BaseApplication.instance.activityTracker.currentActivity();
        Context context = activity != null ? activity : view.getContext();
        ColorStateList backgroundTint = ColorStateList.valueOf(getThemeColor(R.attr.bg_dark, context));
        snackbar.getView().setBackgroundTintList(backgroundTint);
        // The library's manager queues the bar behind a visible one, or restarts the timeout of
        // the bar that is already shown.
        snackbar.show();
    }

    /**
     * Resolves a dimension attribute to whole pixels. The result, including the -1 returned when
     * the attribute is missing, is cached by attribute id. A later call for the same id returns
     * the cached int, even with a different context.
     */
    public static float getThemeDimension(int attr, Context context) {
        Integer key = Integer.valueOf(attr);
        LruCache<Integer, Integer> lruCache = attrCache;
        Integer cached = lruCache.get(key);
        if (cached != null) {
            // Returned as a float, but always a whole pixel value, because only ints are stored.
            return cached.intValue();
        }
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, new int[]{attr});
        int dimensionPixelSize = typedArray.getDimensionPixelSize(0, -1);
        // The TypedArray must be recycled after reading, and before the value is returned.
        typedArray.recycle();
        lruCache.put(Integer.valueOf(attr), Integer.valueOf(dimensionPixelSize));
        return dimensionPixelSize;
    }

    /**
     * Resolves a colour attribute against the given context's theme. A missing attribute yields
     * -1. The first value stored for an id is then reused for every later context, so a theme
     * change does not refresh it until the entry is evicted.
     */
    public static int getThemeColor(int attr, Context context) {
        Integer key = Integer.valueOf(attr);
        LruCache<Integer, Integer> lruCache = attrCache;
        Integer cached = lruCache.get(key);
        if (cached != null) {
            return cached.intValue();
        }
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
        int color = typedArray.getColor(0, -1);
        typedArray.recycle();
        lruCache.put(Integer.valueOf(attr), Integer.valueOf(color));
        return color;
    }

    /**
     * Returns true on non-TV devices or once initialized is set. Only on a TV that is not yet
     * initialized does the resolved UI config's enabled flag decide.
     */
    public static boolean isFeatureUnlocked(UiUtils uiUtils) {
        if (!DeviceProfileProvider.getUiConfigProvider().isTv || initialized) {
            return true;
        }
        return DeviceProfileProvider.resolveUiConfig().enabled;
    }

    /**
     * True when there is saved provider text (which enables the email help entries) or when
     * hdrEnabled is set (which enables the community link). showHelpMenu shows nothing unless one
     * of these holds.
     */
    public static boolean isProviderSet() {
        return BuildFlags.savedText != null || BuildFlags.hdrEnabled;
    }

    /**
     * A stored mode of -1 hides numbers and 1 always shows them. Any other mode shows them when
     * the primary sort order is by number. Otherwise they are shown only when the application
     * reports itself supported and isFeatureUnlocked is false.
     */
    public final boolean shouldShowNumbers() {
        int mode = (int) Prefs.showChannelNumbers.getLong(true);
        if (mode != -1) {
            if (mode != 1
                    && PrefKeys.TrackingState.resolve(PrefKeys.trackingState, Prefs.sortPrimary.getValue(true)) != ChannelFilters.Order.Number) {
                BaseApplication instance = BaseApplication.instance;
                if (!instance.isSupported() || isFeatureUnlocked(this)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Flagged channels get the fixed prefix before their display name. All other channels get the
     * display name alone.
     */
    public static String getChannelTitle(Channel channel) {
        if (ChannelRepository.hasFlag(channel)) {
            return MultiAdapter.concat("\u2606 ", channel.displayName());
        }
        return channel.displayName();
    }

    /**
     * The channel number is looked up for this channel within the given category.
     */
    public final String getNumberedTitle(Category category, Channel channel) {
        if (!shouldShowNumbers()) {
            return getChannelTitle(channel);
        }
        int channelNumber = ChannelRepository.getChannelNumber$default(Analytics.channelRepository, channel, category, 4);
        Number number = channelNumber;
        // Only numbers from 1 to 9999 are shown. For example, number 12 gives "12. " followed by
        // the title, while 0 or 10000 give the title alone.
        if (1 > channelNumber || channelNumber >= 10000) {
            number = null;
        }
        if (number == null) {
            return getChannelTitle(channel);
        }
        return number.intValue()
                + ". "
                + getChannelTitle(channel);
    }

    /**
     * True selects primaryLayoutId and false selects the other layout id. The call to fail after
     * these two branches is never reached.
     */
    public static int getItemLayout(boolean z) {
        if (z) {
            return primaryLayoutId;
        }
        if (!z) {
            return 303;
        }
        Failures.fail();
        return 0;
    }

    /**
     * Joins strings into one text and applies a HighlightSpan to the items whose index lies in the
     * given range. Mask bits replace arguments with defaults: 2 makes the separator a single
     * space, 32 drops the first scale, 64 drops the second scale, and 128 widens the range to
     * every index. Both scales fall back to 1.0 when they are null.
     */
    public static CharSequence joinSpanned(UiUtils uiUtils, List list, String separator, int color, int highlightColor,
            Double scale, AttrValueRange range, int mask) {
        // The default second scale of 0.8 applies unless bit 64 clears it.
        Double secondScale = 0.8;
        String actualSeparator;
        if ((mask & 2) != 0) {
            actualSeparator = " ";
        } else {
            actualSeparator = separator;
        }
        Double firstScale;
        if ((mask & 32) != 0) {
            firstScale = null;
        } else {
            firstScale = scale;
        }
        if ((mask & 64) != 0) {
            secondScale = null;
        }
        int index = 0;
        AttrValueRange spanRange;
        if ((mask & 128) != 0) {
            spanRange = new AttrValueRange(0, Integer.MAX_VALUE, 1);
        } else {
            spanRange = range;
        }
        int last = spanRange.last;
        int first = spanRange.first;
        Collection collection = (Collection) list;
        if (collection == null || collection.isEmpty()) {
            // A null or empty list gives an empty string, before the list is cast to String below.
            return "";
        }
        double fallbackScale = 1.0d;
        if (list.size() == 1) {
            // When the range leaves out index 0, the single item is returned as it is, without
            // spans.
            if (last < 0 || first > 0) {
                return (CharSequence) ListUtils.first(list);
            }
            // A single item gets a trailing space, and the span covers only the item itself. Flag
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
            // highlighted.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                    String.valueOf(ListUtils.first(list)) + " ");
            spannableStringBuilder.setSpan(new HighlightSpan(highlightColor, color,
                    firstScale != null ? firstScale.doubleValue() : 1.0d,
                    secondScale != null ? secondScale.doubleValue() : fallbackScale),
                    0, ((String) ListUtils.first(list)).length(), 33);
            return spannableStringBuilder;
        }
        // The span offsets below assume that the joined text is exactly the items separated by
        // actualSeparator, with no prefix, postfix or truncation.
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(
                ListUtils.joinToString((Iterable) list, actualSeparator, null, null, null, 62));
        Iterator iterator = ((Iterable) list).iterator();
        int offset = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            String item = (String) iterator.next();
            if (index <= last && first <= index) {
                spannableStringBuilder2.setSpan(new HighlightSpan(highlightColor, color,
                        firstScale != null ? firstScale.doubleValue() : 1.0d,
                        secondScale != null ? secondScale.doubleValue() : 1.0d),
                        offset, item.length() + offset, 33);
            }
            // The offset moves past the item and one separator. For example, with ["ab", "cde"]
            // and ", ", the text is "ab, cde": item 0 spans 0 to 2, the offset becomes 4, and item
            // 1 spans 4 to 7.
            offset = actualSeparator.length() + item.length() + offset;
            index = nextIndex;
        }
        return spannableStringBuilder2;
    }

    /**
     * Builds and shows a help sheet with up to two sections: email contact entries when provider
     * text is saved, and a community link when hdrEnabled is set. Nothing is shown unless
     * isProviderSet is true.
     */
    public static void showHelpMenu(UiUtils uiUtils, final Activity activity) {
        String community;
        if (!isProviderSet()) {
            return;
        }
        if (!BuildFlags.hdrEnabled) {
            community = null;
        } else {
            // The UI language is resolved once and then cached in LocaleUtil. Its sources, in
            // order, are the stored preference, the "ui-lang" global and the device locale. A
            // blank stored value falls back to the default.
            String language = LocaleUtil.cachedLanguage;
            if (language == null) {
                SharedPreferences preferences = PreferencesProvider.getPreferences(BaseApplication.instance);
                String defaultLanguage = AppGlobals.stringMap.get("ui-lang");
                if (defaultLanguage == null) {
                    defaultLanguage = Locale.getDefault().getLanguage();
                }
                language = AppUtils.trimToNull(preferences.getString(Prefs.uiLanguage.key, defaultLanguage));
                if (language == null) {
                    language = defaultLanguage;
                }
                LocaleUtil.cachedLanguage = language;
            }
            // A switch on a string compiles to a hash check followed by equals. So be, ru and uk
            // map to one community, tr maps to its own, and every other language gets the global
            // one.
            switch (language.hashCode()) {
                case 3139:
                    if (language.equals("be")) {
                        community = "appcommunity";
                        break;
                    }
                    community = "appcommunity_global";
                    break;
                case 3651:
                    if (language.equals("ru")) {
                        community = "appcommunity";
                        break;
                    }
                    community = "appcommunity_global";
                    break;
                case 3710:
                    if (language.equals("tr")) {
                        community = "appcommunity_tr";
                        break;
                    }
                    community = "appcommunity_global";
                    break;
                case 3734:
                    if (language.equals("uk")) {
                        community = "appcommunity";
                        break;
                    }
                    community = "appcommunity_global";
                    break;
                default:
                    community = "appcommunity_global";
                    break;
            }
        }
        // The sheet title is the help button text. There is no parent sheet here.
        final OptionSheet optionSheet = new OptionSheet(12, null,
                BaseApplication.instance.getString(R.string.prov_btn_help),
                false);
        if (BuildFlags.savedText != null) {
            String string = BaseApplication.instance.getString(R.string.prov_help_contact_via_email);
            // The section header has its first character title-cased in the default locale when it
            // is lower case. An empty string is left unchanged.
            if (string.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char firstChar = string.charAt(0);
                string = StringUtils.appendFrom(sb,
                        Character.isLowerCase(firstChar) ? CharsKt.titlecase(firstChar, Locale.getDefault())
                                : String.valueOf(firstChar),
                        string, 1);
            }
            optionSheet.addItem(string);
            // The four email entries are the template, premium, feature request and bug report.
            // Each has its own icon and an action bound to the activity.
            OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(R.string.prov_help_tpl),
                    null, null, false, false, new IconRes(15), null, null, null, null, null, false, null,
                    null, false, null, null, null, new ActivityRunner(activity, 0), 524254);
            OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(R.string.prov_help_premium),
                    null, null, false, false, new IconRes(16), null, null, null, null, null, false, null,
                    null, false, null, null, null, new ActivityRunner(activity, 1), 524254);
            OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(R.string.prov_help_feature),
                    null, null, false, false, new IconRes(17), null, null, null, null, null, false, null,
                    null, false, null, null, null, new ActionLambda(26, activity), 524254);
            OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(R.string.prov_help_bug),
                    null, null, false, false, new IconRes(18), null, null, null, null, null, false, null,
                    null, false, null, null, null, new ActivityRunner(activity, 2), 524254);
        }
        if (community != null) {
            String string7 = BaseApplication.instance.getString(R.string.join_app_community);
            if (string7.length() > 0) {
                StringBuilder sb2 = new StringBuilder();
                char firstChar2 = string7.charAt(0);
                string7 = StringUtils.appendFrom(sb2,
                        Character.isLowerCase(firstChar2) ? CharsKt.titlecase(firstChar2, Locale.getDefault())
                                : String.valueOf(firstChar2),
                        string7, 1);
            }
            optionSheet.addItem(string7);
            OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(R.string.prov_help_telegram),
                    null, null, false, false, new IconRes(19), null, null, null, null, null, false, null,
                    null, false, null, null, null, new LinkAction(community, 18, activity), 524254);
        }
        // Shown even if neither section was added, because isProviderSet only guarantees that one
        // of the two flags is set.
        optionSheet.show(activity);
    }

    /**
     * Lists the categories a channel can be moved to, under a "new category" entry that always
     * comes first. parentSheet is given both to the sheet and to that entry's action. The listener
     * is given the chosen Category.
     */
    public static void showCategoryPicker(UiUtils uiUtils, Activity activity, Action<UnitObject> parentSheet,
            UnaryFunction listener) {
        OptionSheet optionSheet = new OptionSheet(12, parentSheet,
                BaseApplication.instance.getString(R.string.select_category),
                false);
        OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(R.string.channel_move_new_cat),
                null, null, false, false, null, 1044, null, null, null, null, false, null, null, false, null, null,
                null, new CategoryAction(activity, parentSheet, listener, 4), 524222);
        Iterable categories = (Iterable) ChannelListManager.getCategoryList(Analytics.channelManager, 3);
        ArrayList visible = new ArrayList<>();
        for (Object item : categories) {
            // Categories whose kind reports hidden are left out of the list.
            if (!((Category) item).kind.isHidden()) {
                visible.add(item);
            }
        }
        ArrayList titled = new ArrayList<>(CollectionUtils.sizeOrDefault(visible, 10));
        int size = visible.size();
        int index = 0;
        while (index < size) {
            Object item = visible.get(index);
            index++;
            Category source = (Category) item;
            String parentTitle = source.resolve().folder;
            String title = source.label;
            // A category inside a folder is titled "folder / label". Top-level categories use
            // their label alone.
            if (parentTitle != null) {
                title = TextConcat.concat(parentTitle, " / ", title);
            }
            titled.add(new KotlinPair(title, source));
        }
        // Sorting uses String.compareTo, so the order is case-sensitive by character code. For
        // example, "Zoo" comes before "art".
        for (Iterator iterator = ((Iterable) ListUtils.sortedWith(titled, (Comparator<KotlinPair>) (a, b) -> ((String) a.first).compareTo((String) b.first))).iterator();
                iterator.hasNext();) {
            KotlinPair pair = (KotlinPair) iterator.next();
            String title = (String) pair.first;
            Category source = (Category) pair.second;
            ChannelCategory group = source.kind;
            OptionSheet.addOption$default(optionSheet, title, null, null, false, false, null, group.icon, null, null,
                    null, null, false, null, null, false, null, null, null, new ItemAction(listener, 12, source),
                    524190);
        }
        optionSheet.show(activity);
    }

    /** The category picker under the name ChannelMenuTask kind 0 calls it by (a channel's "move to category"). */
    public static void showDialog(UiUtils uiUtils, Activity activity, Action<UnitObject> parentSheet, UnaryFunction listener) {
        showCategoryPicker(uiUtils, activity, parentSheet, listener);
    }

    /**
     * Does nothing when help is disabled or no provider text is saved. Otherwise it asks the user
     * for more detail. The typed text is then passed, together with the original message, to
     * SwitchedTask kind 7.
     */
    public static void showInfoDialog(Activity activity, String message) {
        if (AppGlobals.helpDisabled || BuildFlags.savedText == null) {
            return;
        }
        new TextInputDialog(BaseApplication.instance.getString(R.string.prov_help_provide_more_info),
                false, null, null, 30)
                .buildDialog(activity,
                        null,
                        text -> {
                            new SwitchedTask(message, 7, activity).invoke(text);
                            return UnitObject.instance;
                        });
    }

    public static void showMessage(UiUtils uiUtils, Activity activity, String text) {
        showSnackbar(activity, text, null);
    }

    /**
     * A null colour means the theme's fg_normal colour, resolved through the shared attribute
     * cache.
     */
    public static void tintIcon(IconView view, int icon, Integer color) {
        Context context = view.getContext();
        int tint = color != null ? color.intValue() : getThemeColor(R.attr.fg_normal, context);
        IconDrawableBuilder builder = new IconDrawableBuilder(context);
        builder.icon(icon);
        builder.color(tint);
        view.setImageDrawable(builder.build());
    }

    public static void applyIcon(UiUtils uiUtils, IconView view, int icon) {
        tintIcon(view, icon, null);
    }

    /**
     * Negative positions are clamped to 0. The selected row is placed 40 dp below the top for each
     * row up to three. For example, position 5 at density 2 gives 80 × 3 = 240 px, and position 0
     * gives 0.
     */
    public static void scrollListTo(UiUtils uiUtils, ListView listView, int position) {
        int clamped = Math.max(position, 0);
        listView.setSelectionFromTop(clamped,
                clamped > 0 ? dpToPx(40) * Math.min(clamped, 3) : 0);
    }

    public static Display getDisplayCompat(Activity activity) {
        // activity.getDisplay() exists only from API 30 (R). A throw from it is remembered in
        // displayApiFailed, so it is not retried.
        if (!displayApiFailed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                return activity.getDisplay();
            } catch (Throwable unused) {
                displayApiFailed = true;
            }
        }
        // The older window-manager path is used below API 30 and after any failure.
        return activity.getWindowManager().getDefaultDisplay();
    }

    /**
     * True returns the bold face and false the regular one.
     */
    public static Typeface getTypeface(boolean z) {
        return (Typeface) (z ? boldTypeface : regularTypeface).getValue();
    }

    /**
     * True selects the semibold condensed font resource and false the regular one. Any Throwable
     * from loading is treated the same as a null font.
     */
    public static Typeface getCondensedTypeface(boolean z) {
        Object failureFallback = null;
        Object result;
        try {
            result = ResourcesCompat.getFont(BaseApplication.instance,
                    z ? R.font.roboto_condensed_semibold : R.font.roboto_condensed_regular);
        } catch (Throwable th) {
            result = null;
        }
        Typeface typeface = (Typeface) result;
        // If the font fails to load or yields null, the system condensed family is used, bold or
        // normal.
        return typeface == null ? Typeface.create("sans-serif-condensed", z ? Typeface.BOLD : Typeface.NORMAL) : typeface;
    }

    public static Typeface getDefaultTypeface(UiUtils uiUtils) {
        return getTypeface(false);
    }

    /** getMainComponent under the name ActionRunner4 kind 22 calls it by. */
    public static MainController findController(Activity activity) {
        return getMainComponent(activity);
    }

    /**
     * Returns null for any activity that is not a MainActivity, including a null one. For a
     * MainActivity it returns its current player.
     */
    public static MainController getMainComponent(Activity activity) {
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            return mainActivity.getCurrentPlayer();
        }
        return null;
    }

    /**
     * Follows the chain of base contexts of ContextWrapper until it reaches an Activity. It
     * returns null for null input or for a context that wraps no activity, such as the
     * application.
     */
    public static Activity unwrapActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return unwrapActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static int dpToPx(int dp) {
        // Zero or negative input returns 0 before any conversion.
        if (dp <= 0) {
            return 0;
        }
        // Dp, measured with the system display metrics rather than the activity's. The
        // result is rounded up: at density 1.5, 5 dp is 7.5, which gives 8 px. Zero or negative
        // input gives 0.
        return (int) (float) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * A null activity is not compact. An activity whose player controller is in fullscreen state
     * always counts as compact. Otherwise the width decides the class: under 600 dp is COMPACT,
     * under 840 dp is MEDIUM and anything wider is EXPANDED. For example, 700 dp gives MEDIUM. The
     * result is then decided by SizeInfo.isCompact together with the height class.
     */
    public static boolean isCompactWindow(Activity activity) {
        if (activity == null) {
            return false;
        }
        if ((activity instanceof PlayerLayoutController.ControllerHolder)
                && ((PlayerLayoutController.ControllerHolder) activity).getController().isFullscreenState()) {
            return true;
        }
        WindowSizes.SizeInfo sizeInfo;
        if (WindowSizes.isOverridden()) {
            sizeInfo = ((WindowSizes.SizeInfo) null).override;
        } else {
            WindowSizes.WindowMetricsInfo metrics = WindowSizes.compute(activity);
            float widthDp;
            sizeInfo = new WindowSizes.SizeInfo((widthDp = metrics.widthDp) < 600.0F
                    ? WindowSizes.WidthClass.COMPACT
                    : widthDp < 840.0F ? WindowSizes.WidthClass.MEDIUM
                    : WindowSizes.WidthClass.EXPANDED, metrics.heightClass(), false);
        }
        return sizeInfo.isCompact();
    }

    /**
     * Zero gives an empty string and anything above 999 gives "999+". For example, 1500 shows as
     * "999+". Negative counts are printed as they are.
     */
    public static String formatBadgeCount(UiUtils uiUtils, Integer num) {
        int count = num.intValue();
        if (count == 0) {
            return "";
        }
        if (count > 999) {
            return "999+";
        }
        return String.valueOf(count);
    }

    /**
     * Touch mode is always reported on non-TV devices. On TV the given view is used, or else the
     * last touched view. If neither is available, the result is false.
     */
    public static boolean isViewTouchMode(View view) {
        if (!DeviceProfileProvider.getUiConfigProvider().isTv) {
            return true;
        }
        if (view == null) {
            Reference reference = lastTouchedView;
            view = reference != null ? (View) reference.get() : null;
        }
        if (view != null) {
            return view.isInTouchMode();
        }
        return false;
    }

    public static boolean isTouchMode(UiUtils uiUtils) {
        return isViewTouchMode(null);
    }

    public static boolean isPointerEvent(MotionEvent motionEvent) {
        // Only the first pointer is checked.
        return motionEvent.isFromSource(InputDevice.SOURCE_MOUSE)
                || motionEvent.isFromSource(InputDevice.SOURCE_TOUCHPAD)
                || motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;
    }

    /**
     * Works only on TV and only when at least one non-null view is given. The context of the first
     * non-null view is used to inflate the animators. A setting of 0 loads the small animator and
     * 1 loads the normal one. Any other value leaves the views' existing animators unchanged.
     */
    public static void applyFocusAnimator(View... views) {
        if (views.length == 0) {
            return;
        }
        View view = null;
        for (View candidate : views) {
            if (candidate != null) {
                view = candidate;
                break;
            }
        }
        if (view == null) {
            return;
        }
        if (!DeviceProfileProvider.getUiConfigProvider().isTv) {
            return;
        }
        int mode = SettingsDefaults3.focusAnimation.ordinalValue();
        if (mode == 0) {
            for (View target : views) {
                if (target != null) {
                    // A new animator is inflated for each view, so the views do not share animator
                    // state.
                    target.setStateListAnimator(
                            AnimatorInflater.loadStateListAnimator(view.getContext(), R.animator.focus_animator_small));
                }
            }
            return;
        }
        if (mode != 1) {
            return;
        }
        for (View target : views) {
            if (target != null) {
                target.setStateListAnimator(
                        AnimatorInflater.loadStateListAnimator(view.getContext(), R.animator.focus_animator_normal));
            }
        }
    }

    /**
     * Returns (width, height) in pixels. In picture-in-picture it uses the last positive size seen
     * in a configuration, converted from dp, and falls through to the normal lookup if no such
     * size has been seen yet. On API 30 and above it uses the current window bounds when both
     * sides are positive. Otherwise it uses the screen size.
     */
    public static KotlinPair getWindowSize(Activity activity, Configuration configuration) {
        if (activity.isInPictureInPictureMode()) {
            // Remember the picture-in-picture size reported by the last configuration
            if (configuration != null && configuration.screenWidthDp > 0
                    && configuration.screenHeightDp > 0) {
                Integer width = dpToPx(configuration.screenWidthDp);
                Integer height = dpToPx(configuration.screenHeightDp);
                pipWindowSize = new KotlinPair<>(width, height);
            }
            KotlinPair<Integer, Integer> pipSize = pipWindowSize;
            if (pipSize != null) {
                return pipSize;
            }
        } else {
            // Leaving picture-in-picture discards the stored size, so a later session does not
            // reuse an old value.
            pipWindowSize = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
            if (bounds.width() > 0 && bounds.height() > 0) {
                Integer width = bounds.width();
                Integer height = bounds.height();
                return new KotlinPair<>(width, height);
            }
        }
        return getScreenSize(activity);
    }

    /**
     * Returns (long side, short side) of the real display, not (width, height). For example, a
     * portrait 1080×1920 display gives (1920, 1080).
     */
    public static KotlinPair getScreenSize(Activity activity) {
        Point point = new Point();
        getDisplayCompat(activity).getRealSize(point);
        Integer longSide = Math.max(point.x, point.y);
        Integer shortSide = Math.min(point.x, point.y);
        return new KotlinPair<>(longSide, shortSide);
    }

    /**
     * Indexes 0 to 8 return the index plus 3. For example, 4 gives 7. Any other index, including a
     * negative one, gives 12.
     */
    public static int shiftedValue(int index) {
        switch (index) {
            case 0:
                return 3;
            case 1:
                return 4;
            case 2:
                return 5;
            case 3:
                return 6;
            case 4:
                return 7;
            case 5:
                return 8;
            case 6:
                return 9;
            case 7:
                return 10;
            case 8:
                return 11;
            default:
                return 12;
        }
    }

    /**
     * On TV the URL opens in BrowserDialog. Elsewhere it opens in a Custom Tab with URL bar
     * hiding. If no activity can handle that, a plain ACTION_VIEW intent is tried, and a snackbar
     * reports that no browser is available when that fails too. Only ActivityNotFoundException is
     * caught here.
     */
    public final void openUrl(Uri uri, Activity activity) {
        try {
            if (DeviceProfileProvider.resolveUiConfig().tv) {
                new BrowserDialog(null, uri.toString(), false).show(activity);
                return;
            }
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setUrlBarHidingEnabled(true);
            builder.build().launchUrl(activity, uri);
        } catch (ActivityNotFoundException exception) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException fallbackException) {
                showSnackbar(activity, "No browser available", null);
            }
        }
    }

    /**
     * Applies the stored window padding to the content view, but only on TV and only when the
     * resolved UI config is not enabled. A setting of 0, a null window or a missing content view
     * leaves the padding unchanged.
     */
    public static void applyWindowPadding(Window window) {
        if (!DeviceProfileProvider.getUiConfigProvider().isTv) {
            return;
        }
        // On TV, padding is applied only when the resolved UI config is not the phone layout.
        if (DeviceProfileProvider.resolveUiConfig().enabled) {
            return;
        }
        // Negative values are a percentage of the window size, positive values are dp
        int padding = (int) Prefs.windowPadding.getLong(true);
        if (padding == 0 || window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        View contentView = decorView.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        // The percentage is split between the two sides. For example, -10 on a 1920×1080 window
        // gives 10 × 1920 / 100 / 2 = 96 px left and right and 54 px top and bottom. This branch
        // needs an Activity context to measure the window.
        if (padding < 0) {
            Context context = window.getContext();
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity == null) {
                return;
            }
            KotlinPair windowSize = getWindowSize(activity, null);
            int width = ((Number) windowSize.first).intValue();
            int height = ((Number) windowSize.second).intValue();
            int horizontal = (int) (((Math.abs(padding) * width) / 100.0d) / 2.0d);
            int vertical = (int) (((Math.abs(padding) * height) / 100.0d) / 2.0d);
            // Padding is set only when the left or top value differs, which avoids an extra layout
            // pass when nothing has changed.
            if (contentView.getPaddingLeft() != horizontal || contentView.getPaddingTop() != vertical) {
                contentView.setPadding(horizontal, vertical, horizontal, vertical);
                return;
            }
            return;
        }
        // Positive values are dp and apply equally to all four sides. For example, 16 dp at
        // density 2 becomes 32 px. Only the left padding is compared before the padding is reset.
        int paddingPx = dpToPx(padding);
        if (contentView.getPaddingLeft() != paddingPx) {
            contentView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        }
    }
}
