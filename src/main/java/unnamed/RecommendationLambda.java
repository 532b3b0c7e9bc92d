/*
 * Implements another kind-switched Function1 whose branches supply labels, icons, option maps and
 * flags for settings and load-status screens. Two branches turn a LoadState into a pair of summary
 * rows, and one builds the choice map of display modes from the activity's high-refresh modes.
 * Several copy preferences into static fields on each call. Most others resolve a string through
 * BaseApplication.Companion, using an id produced by NPFog.d. Kinds outside 0 to 28 return a fixed
 * debug label.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.Display;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Each instance serves one kind, fixed at construction. The kind picks the branch on every invoke,
 * and the argument is cast to the type that branch expects.
 */
public final class RecommendationLambda implements Function1 {
    public final int kind;

    public RecommendationLambda(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object2) {
        // i has three roles: the error-free count in kind 0, the loop index in kind 4, and the
        // zero fallback in kind 14. Each use depends on it starting at 0 on every call.
        int i = 0;
        Context context = null;
        switch (this.kind) {
            case 0: {
                LoadState loadState = (LoadState) object2;
                List result;
                // Fewer than two items produce no rows at all, so a single source is not
                // summarised here.
                if (loadState.items.size() < 2) {
                    result = EmptyList.INSTANCE;
                } else {
                    // The total is formatted with the default locale's integer grouping, so 12345
                    // can appear as "12,345" depending on the locale.
                    String total = NumberFormat.getIntegerInstance().format(Integer.valueOf(loadState.getTotal()));
                    Context g = BaseApplication.Companion;
                    String label = (g == null ? null : g).getString(NPFog.d(2138595466));
                    LoadStateView.Row first = new LoadStateView.Row(total, label);
                    CopyOnWriteArrayList<LoadItem> items = loadState.items;
                    // count the items that finished without an error
                    if (items == null || !items.isEmpty()) {
                        for (LoadItem item : items) {
                            // ++i going negative means the count passed Integer.MAX_VALUE, which
                            // is reported through CollectionsHelper.throwCountOverflow.
                            if (item.error == null && ++i < 0) {
                                CollectionsHelper.throwCountOverflow();
                                // This throw is reached only if throwCountOverflow returns, so
                                // this branch never falls through.
                                throw null;
                            }
                        }
                    }
                    // Receives the error-free count, the item count and " / ". With three items of
                    // which one has an error, the counts passed are 2 and 3.
                    String loaded = DispatchAdapter.concatMiddle(i, loadState.items.size(), " / ");
                    Context g1 = BaseApplication.Companion;
                    Context context1 = g1 != null ? g1 : context;
                    LoadStateView.Row[] rows = new LoadStateView.Row[2];
                    rows[0] = first;
                    String sources = context1.getString(appnovatica.stbp.R.string.load_tile_sources);
                    rows[1] = new LoadStateView.Row(loaded, sources);
                    result = Arrays.asList(rows);
                }
                return result;
            }
            // Forwards the start event to the listener and returns Unit.
            case 1: {
                ((LifecycleDispatcher.LifecycleListener) object2).onStart();
                return UnitObject.INSTANCE;
            }
            case 2: {
                // The prefix test is case-sensitive because ignoreCase is false: "epgb/42" gives
                // true and "EPGB/42" gives false. An argument that is not a String fails the cast.
                return kotlin.text.StringsKt.startsWith((String) object2, "epgb/", false);
            }
            case 3: {
                ActivityContext a_3 = (ActivityContext) object2;
                SynchronizedLazyImpl state = DeviceProfileProvider.uiConfigLazy;
                // The argument is unused; the result is true off the TV layout.
                return !DeviceProfileProvider.resolveUiConfig().tv;
            }
            case 4: {
                ActivityContext a_3 = (ActivityContext) object2;
                ArrayList arrayList = new ArrayList<>();
                // The leading null becomes the entry keyed by the empty string, which sits ahead
                // of every mode.
                arrayList.add(null);
                List<Integer> list = DisplayModeHelper.preferredModeIds;
                // The real modes follow the null, sorted by DisplayModeComparator.
                arrayList.addAll((Collection) CollectionsHelper.toList((Iterable) CollectionsHelper.sortedWith((Iterable) DisplayModeHelper.getHighRefreshModes(a_3.activity), new DisplayModeComparator<>())));
                Map map;
                // A size of 2 means exactly one high-refresh mode was found. In that case the map
                // holds only the empty key with its own label, and that one mode is not offered.
                if (arrayList.size() == 2) {
                    Context g = BaseApplication.Companion;
                    map = Collections.singletonMap("", (g != null ? g : context).getString(NPFog.d(2138595901)));
                } else {
                    int capacity = CollectionUtils.mapCapacity(CollectionUtils.sizeOrDefault(arrayList, 10));
                    // Capacity is raised to at least 16. Insertion order in the LinkedHashMap
                    // keeps the null entry first and the modes in their sorted order.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    map = new LinkedHashMap<>(initialCapacity);
                    int size = arrayList.size();
                    while (i < size) {
                        Object element = arrayList.get(i);
                        i++;
                        Display.Mode mode = (Display.Mode) element;
                        KotlinPair entry;
                        if (mode == null) {
                            Context g = BaseApplication.Companion;
                            if (g == null) {
                                g = null;
                            }
                            String string = g.getString(NPFog.d(2138595876));
                            entry = new KotlinPair<>("", string);
                        } else {
                            // Key and label are the same text. A 3840 by 2160 mode at 60 gives
                            // "3840×2160×60.0", because getRefreshRate returns a float. Two modes
                            // with equal width, height and rate share a key, so the later one
                            // replaces the earlier value.
                            String key = mode.getPhysicalWidth() + "\u00d7" + mode.getPhysicalHeight() + "\u00d7"
                                    + mode.getRefreshRate();
                            String label = mode.getPhysicalWidth() + "\u00d7" + mode.getPhysicalHeight() + "\u00d7"
                                    + mode.getRefreshRate();
                            entry = new KotlinPair<>(key, label);
                        }
                        map.put(entry.first, entry.second);
                    }
                }
                return map;
            }
            case 5: {
                ActivityContext a_3 = (ActivityContext) object2;
                // Opens the help menu for the activity held by the argument and returns Unit.
                UiUtils.showHelpMenu(UiUtils.INSTANCE, a_3.activity);
                return UnitObject.INSTANCE;
            }
            case 6: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                // Like the other string kinds, this takes its resource id from NPFog.d applied to
                // the constant and its Context from BaseApplication.Companion.
                String string12 = context.getString(NPFog.d(2138596536));
                return string12;
            }
            case 7: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                String string11 = context.getString(NPFog.d(2138595500));
                return string11;
            }
            case 8: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                String string10 = context.getString(NPFog.d(2138595606));
                return string10;
            }
            case 9: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                String string9 = context.getString(NPFog.d(2138595706));
                return string9;
            }
            case 10: {
                ActivityContext a_3 = (ActivityContext) object2;
                return 970;
            }
            case 11: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                String string8 = context.getString(NPFog.d(2138595415));
                return string8;
            }
            case 12: {
                ActivityContext a_3 = (ActivityContext) object2;
                Analytics analytics = Analytics.INSTANCE;
                boolean bl = Prefs.collectStats.getBool(true);
                // The static flag takes the preference's current value each time this kind runs.
                Analytics.collectStats = bl;
                return UnitObject.INSTANCE;
            }
            case 13: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                String string7 = context.getString(NPFog.d(2138595338));
                return string7;
            }
            case 14: {
                ActivityContext a_3 = (ActivityContext) object2;
                // i is still 0 here, so the result reduces to enabled and not readOnly: an enabled
                // but read-only context gives false.
                return a_3.enabled && !a_3.readOnly ? true : i != 0;
            }
            case 15: {
                ActivityContext a_3 = (ActivityContext) object2;
                return 354;
            }
            case 16: {
                ActivityContext a_3 = (ActivityContext) object2;
                // True exactly when hideOptionPref reads false.
                return !Prefs.hideOptionPref.getBool(true);
            }
            case 17: {
                ActivityContext a_3 = (ActivityContext) object2;
                return new IconRes(58);
            }
            case 18: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                String string6 = context.getString(NPFog.d(2138595685));
                return string6;
            }
            case 19: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context g = BaseApplication.Companion;
                String string4 = (g == null ? null : g).getString(NPFog.d(2138596539));
                Context g1 = BaseApplication.Companion;
                // Joins the two labels as "A: B…", ending with an ellipsis.
                return TextConcat.join(string4, ": ", (g1 != null ? g1 : context).getString(NPFog.d(2138596207)), "\u2026");
            }
            case 20: {
                ActivityContext a_3 = (ActivityContext) object2;
                // Copies the logo source setting into the static StreamResolver.mode on every
                // call.
                StreamResolver.mode = Prefs.streamResolverMode.get(true);
                return UnitObject.INSTANCE;
            }
            case 21: {
                ActivityContext a_2 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                String out = context.getString(NPFog.d(2138596280));
                return out;
            }
            case 22: {
                ActivityContext a_3 = (ActivityContext) object2;
                return new IconRes(33);
            }
            case 23: {
                // Returns whether the activity's package manager reports the picture-in-picture
                // system feature.
                return ((ActivityContext) object2).activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture");
            }
            case 24: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context g = BaseApplication.Companion;
                String string = (g == null ? null : g).getString(NPFog.d(2138595620));
                // Builds four key-to-label pairs, keyed "", "freq", "prov" and "name", and hands
                // them to MapUtils.mapOf.
                KotlinPair any = new KotlinPair<>("", string);
                Context g1 = BaseApplication.Companion;
                String string1 = (g1 == null ? null : g1).getString(NPFog.d(2138596524));
                KotlinPair freq = new KotlinPair<>("freq", string1);
                Context g2 = BaseApplication.Companion;
                String string2 = (g2 == null ? null : g2).getString(NPFog.d(2138596513));
                KotlinPair prov = new KotlinPair<>("prov", string2);
                Context g3 = BaseApplication.Companion;
                Context context1 = g3 != null ? g3 : context;
                KotlinPair[] pairs = new KotlinPair[4];
                pairs[0] = any;
                pairs[1] = freq;
                pairs[2] = prov;
                String string3 = context1.getString(NPFog.d(2138596515));
                pairs[3] = new KotlinPair<>("name", string3);
                return MapUtils.mapOf(pairs);
            }
            case 25: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                String string3 = context.getString(NPFog.d(2138595702));
                return string3;
            }
            case 26: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                String string2 = context.getString(NPFog.d(2138596159));
                return string2;
            }
            case 27: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context g = BaseApplication.Companion;
                String string = (g == null ? null : g).getString(NPFog.d(2138595380));
                // Builds three choices, keyed internal, chooser and external, each paired with its
                // resolved label.
                KotlinPair internal = new KotlinPair<>("internal", string);
                Context g1 = BaseApplication.Companion;
                String string1 = (g1 == null ? null : g1).getString(NPFog.d(2138595482));
                KotlinPair chooser = new KotlinPair<>("chooser", string1);
                Context g2 = BaseApplication.Companion;
                Context context1 = g2 != null ? g2 : context;
                KotlinPair[] pairs = new KotlinPair[3];
                pairs[0] = internal;
                pairs[1] = chooser;
                String string2 = context1.getString(NPFog.d(2138596543));
                pairs[2] = new KotlinPair<>("external", string2);
                return MapUtils.mapOf(pairs);
            }
            case 28: {
                LoadState loadState = (LoadState) object2;
                List object3;
                // Unlike kind 0, only an empty item list gives no rows, and the second row shows
                // the raw item count instead of the error-free count. Three items with one failed
                // show "3" here.
                if (loadState.items.isEmpty()) {
                    object3 = EmptyList.INSTANCE;
                } else {
                    String total = NumberFormat.getIntegerInstance().format(Integer.valueOf(loadState.getTotal()));
                    Context g = BaseApplication.Companion;
                    String label = (g == null ? null : g).getString(NPFog.d(2138596203));
                    LoadStateView.Row first = new LoadStateView.Row(total, label);
                    String count = String.valueOf(loadState.items.size());
                    Context g1 = BaseApplication.Companion;
                    Context context1 = g1 != null ? g1 : context;
                    LoadStateView.Row[] rows = new LoadStateView.Row[2];
                    rows[0] = first;
                    String sources = context1.getString(appnovatica.stbp.R.string.load_tile_sources);
                    rows[1] = new LoadStateView.Row(count, sources);
                    object3 = Arrays.asList(rows);
                }
                return object3;
            }
            default: {
                ActivityContext a_4 = (ActivityContext) object2;
                // Any kind outside 0 to 28 returns this fixed text after casting the argument.
                return "debug - recommendations";
            }
        }
    }
}
