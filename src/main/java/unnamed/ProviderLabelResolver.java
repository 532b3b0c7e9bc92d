/*
 * One function object serving many unrelated lookups, picked by the variant number given at
 * construction. invoke casts its argument to the type the chosen case expects. It returns a label,
 * a flag, an icon, a constant, a key-to-label option map, or the Unit object after a side effect;
 * a wrong argument type fails with ClassCastException. Most labels are localized strings read
 * through BaseApplication.instance. Variants 0 to 27 have their own cases, and any other value
 * falls through to the default icon.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Display;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import appnovatica.stbp.R;
import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Holds no state beyond variant, so one instance can serve any number of calls.
 */
public final class ProviderLabelResolver implements KtFunction1 {
    /**
     * Selects the switch case in invoke and stays fixed for the life of the object.
     */
    public final int variant;

    public ProviderLabelResolver(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object ctx) {
        switch (variant) {
            case 0: {
                LauncherMenuController.MenuItem2 menuItem = (LauncherMenuController.MenuItem2) ctx;
                boolean z = BuildFlags.debugEnabled;
                return null;
            }
            case 1:
                // Cases 1 and 2 both return the channel's display name.
                return ((Channel) ctx).displayName();
            case 2:
                return ((Channel) ctx).displayName();
            case 3: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                // Returns the same boxed constant whatever context is passed.
                return Integer.valueOf(1105);
            }
            case 4: {
                // The float rate is widened to double, so 59.94f becomes about 59.93999863 and
                // rounds half-even to 59.94 at two places. 60.0f becomes 60.00, which stripping
                // turns into 6E+1 and toPlainString prints as 60.
                BigDecimal decimal = BigDecimal.valueOf(((Display.Mode) ctx).getRefreshRate()).setScale(2 /* scale */, RoundingMode.HALF_EVEN);
                // A zero value is replaced by a plain zero instead of being stripped
                return (decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros()).toPlainString();
            }
            case 5: {
                ActivityContext ctx4 = (ActivityContext) ctx;
                UiUtils.INSTANCE.getClass();
                // True when UiUtils reports that a provider is set; the context itself is not
                // read.
                return Boolean.valueOf(UiUtils.isProviderSet());
            }
            case 6: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                String pair1 = context.getString(R.string.do_not_show);
                // Option map keyed by the strings -1, 0 and 1; it differs from case 10 only in the
                // label for 1.
                KotlinPair pair = new KotlinPair("-1", pair1);
                Context context2 = BaseApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                String pair2 = context2.getString(R.string.enable);
                KotlinPair pairs = new KotlinPair("0", pair2);
                Context context3 = BaseApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                String pair3 = context3.getString(R.string.enable);
                Context context4 = BaseApplication.instance;
                if (context4 == null) {
                    context4 = null;
                }
                String pair4 = context4.getString(NPFog.d(2138595750));
                Context context5 = BaseApplication.instance;
                if (context5 == null) {
                    context5 = null;
                }
                // The label for 1 has the form first (second, third…), with all three parts
                // localized.
                String rtmp = pair3 + " (" + pair4 + ", " + context5.getString(NPFog.d(2138595697)) + "…)";
                KotlinPair pairs2 = new KotlinPair("1", rtmp);
                return (Object) MapUtils.mapOf(pair, pairs, pairs2);
            }
            case 7: {
                // True unless the context is restricted.
                return Boolean.valueOf(!((ActivityContext) ctx).restricted);
            }
            case 8: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context7 = BaseApplication.instance;
                // Opens a text-input dialog with a localized title on the context's activity,
                // passing SwitchLambda3 with this context as the callback; the caller only gets
                // Unit.
                new TextInputDialog((context7 == null ? null : context7).getString(NPFog.d(2138596813)), false, null, null, 30).buildDialog(ctx2.activity, null, new SwitchLambda3(2, ctx2));
                return UnitObject.instance;
            }
            case 9: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                return (Object) Integer.valueOf(553);
            }
            case 10: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                String pair1 = context.getString(R.string.do_not_show);
                KotlinPair pair = new KotlinPair("-1", pair1);
                Context context2 = BaseApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                String pair2 = context2.getString(R.string.enable);
                KotlinPair pairs = new KotlinPair("0", pair2);
                Context context3 = BaseApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                String vlc = context3.getString(NPFog.d(2138596704));
                // Same -1 and 0 entries as case 6, with a single localized label for 1.
                KotlinPair pairs2 = new KotlinPair("1", vlc);
                return (Object) MapUtils.mapOf(pair, pairs, pairs2);
            }
            case 11: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context = BaseApplication.instance;
                // Cases 11 to 17 and 22, 23, 25 and 26 each return one localized string looked up
                // by resource id.
                return (context != null ? context : null).getString(NPFog.d(2138595456));
            }
            case 12: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context2 = BaseApplication.instance;
                return (context2 != null ? context2 : null).getString(NPFog.d(2138595474));
            }
            case 13: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                // Unlike the cases around it, this label is a fixed English string, not a
                // resource.
                return "Hide provider details";
            }
            case 14: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context = BaseApplication.instance;
                return (context != null ? context : null).getString(NPFog.d(2138595898));
            }
            case 15: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context = BaseApplication.instance;
                return (context != null ? context : null).getString(NPFog.d(2138596577));
            }
            case 16: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context = BaseApplication.instance;
                return (context != null ? context : null).getString(NPFog.d(2138596042));
            }
            case 17: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context = BaseApplication.instance;
                return (context != null ? context : null).getString(NPFog.d(2138595351));
            }
            case 18: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                String auto = context.getString(NPFog.d(2138595837));
                // The Auto entry comes first, and its label wraps a localized word, as in Auto
                // (X).
                Map autoEntry = Collections.singletonMap("", "Auto (" + auto + ")");
                // Language pairs are sorted with MultiKeyComparator(1) before they are copied into
                // the map.
                Iterable languages = (Iterable) ListUtils.sortedWith((Iterable) MapUtils2.toPairs(LanguageNames.languages), new MultiKeyComparator(1));
                int size = CollectionUtils.mapCapacity(CollectionUtils.sizeOrDefault(languages, 10));
                // Capacity comes from mapCapacity of the list size, with 10 passed as the
                // fallback, and is raised to at least 16.
                int capacity = size < 16 ? 16 : size;
                LinkedHashMap languagePairs = new LinkedHashMap(capacity);
                for (KotlinPair pair : (Iterable<KotlinPair>) languages) {
                    Object key = pair.first;
                    KotlinPair names = (KotlinPair) pair.second;
                    Object english = names.first;
                    Object nativeName = names.second;
                    // Each value is built from the nested pair, so key xx with (A, B) becomes A
                    // (B).
                    languagePairs.put(key, "" + english + " (" + nativeName + ")");
                }
                return (Object) MapUtils.plus(autoEntry, languagePairs);
            }
            case 19: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                // Case 19 and the default case return fixed icon resources, 73 and 91.
                return new IconRes(73);
            }
            case 20: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                EmptySentinel sentinel = EmptySentinel.INSTANCE;
                Activity activity = ctx2.activity;
                Prefs option = Prefs.shortcutOption;
                sentinel.getClass();
                boolean initialized = ActionMenus.current.initialized;
                return UnitObject.instance;
            }
            case 21: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context2 = BaseApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                String allChannels = context2.getString(NPFog.d(2138596674));
                Context context3 = BaseApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                // Joins two localized strings as first (second).
                return (Object) TextConcat.join4(allChannels, " (", context3.getString(NPFog.d(2138596566)), ")");
            }
            case 22: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context2 = BaseApplication.instance;
                return (context2 != null ? context2 : null).getString(NPFog.d(2138595498));
            }
            case 23: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context2 = BaseApplication.instance;
                return (context2 != null ? context2 : null).getString(NPFog.d(2138595903));
            }
            case 24: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context2 = BaseApplication.instance;
                Context ctx3 = context2 != null ? context2 : null;
                String category = "\u2302 " + ctx3.getString(NPFog.d(2138595709));
                return (Object) category;
            }
            case 25: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context2 = BaseApplication.instance;
                return (context2 != null ? context2 : null).getString(NPFog.d(2138595330));
            }
            case 26: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                Context context2 = BaseApplication.instance;
                return (context2 != null ? context2 : null).getString(NPFog.d(2138595479));
            }
            case 27: {
                // True unless the context is in simplified mode.
                return Boolean.valueOf(!((ActivityContext) ctx).simplified);
            }
            default: {
                ActivityContext ctx2 = (ActivityContext) ctx;
                return (Object) new IconRes(91);
            }
        }
    }
}
