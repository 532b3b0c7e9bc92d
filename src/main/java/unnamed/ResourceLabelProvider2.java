/*
 * A single Function1 class whose behaviour is chosen by the case number fixed at construction.
 * invoke casts its argument to the type that case expects and returns one value. Most cases return
 * a localized string from the application context. Others return icon holders, flags, a fixed
 * number, or option maps. Only case 0 has a side effect, calling onIdle on its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import appnovatica.stbp.AppOttPlayer;
import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ResourceLabelProvider2 implements Function1 {

    /**
     * Chosen at construction and never changed. Values 0 to 28 select a case, and any other value
     * selects the default branch.
     */
    public final int caseId;

    public ResourceLabelProvider2(int ord) {
        this.caseId = ord;
    }

    @Override
    public final Object invoke(Object state) {
        Object languageLabel = null;
        Context base = null;
        switch (this.caseId) {
            case 0: {
                PlayerEventListener app = (PlayerEventListener) state;
                // Returns UnitObject.instance after the call, so callers get a unit value rather
                // than null.
                app.onIdle();
                return UnitObject.instance;
            }
            case 1: {
                ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) state;
                int i = AppOttPlayer.stable;
                // Ignores the entry and builds a fresh PlaylistSource on every call.
                return new PlaylistSource(null, 9, new ActionRunner2(3), 3);
            }
            case 2: {
                Channel channel2 = (Channel) state;
                return true;
            }
            case 3: {
                Channel bj = (Channel) state;
                return bj.displayName();
            }
            case 4: {
                ActivityContext activity = (ActivityContext) state;
                // base stays null unless BaseApplication.instance is set, so these string cases
                // require the application instance to exist.
                Context context2 = BaseApplication.instance;
                if (context2 != null) {
                    base = context2;
                }
                return base.getString(R.string.use_fixed_screen_res);
            }
            case 5: {
                ActivityContext arg = (ActivityContext) state;
                Context context = BaseApplication.instance;
                if (context != null) {
                    base = context;
                }
                return base.getString(R.string.contact_dev);
            }
            case 6: {
                ActivityContext activity1 = (ActivityContext) state;
                Context context4 = BaseApplication.instance;
                if (context4 != null) {
                    base = context4;
                }
                return base.getString(R.string.cfg_section_access);
            }
            case 7: {
                ActivityContext activity2 = (ActivityContext) state;
                Context context6 = BaseApplication.instance;
                if (context6 != null) {
                    base = context6;
                }
                return base.getString(R.string.cfg_child_categories);
            }
            case 8: {
                ActivityContext activity3 = (ActivityContext) state;
                Context context8 = BaseApplication.instance;
                if (context8 != null) {
                    base = context8;
                }
                return base.getString(R.string.btn_backup_info);
            }
            case 9: {
                ActivityContext activity4 = (ActivityContext) state;
                return new IconRes(75);
            }
            case 10: {
                ActivityContext activity11 = (ActivityContext) state;
                Context ctx2 = BaseApplication.instance;
                if (ctx2 != null) {
                    base = ctx2;
                }
                return base.getString(R.string.cfg_cat_recent);
            }
            case 11: {
                ActivityContext activity5 = (ActivityContext) state;
                Context mContext = BaseApplication.instance;
                if (mContext != null) {
                    base = mContext;
                }
                return base.getString(R.string.play_switch_codec_vlc);
            }
            case 12: {
                ActivityContext activity12 = (ActivityContext) state;
                Context context = BaseApplication.instance;
                if (context != null) {
                    base = context;
                }
                return base.getString(R.string.selection_bitrate);
            }
            case 13: {
                ActivityContext ctx = (ActivityContext) state;
                return "Service";
            }
            case 14: {
                ActivityContext activity6 = (ActivityContext) state;
                // Builds a map in which each integer produced by the range is both the key and the
                // value, as decimal strings.
                RangeHolder rangee = new RangeHolder(0, 20, 1);
                int capacity = CollectionUtils.mapCapacity(CollectionUtils.sizeOrDefault(rangee, 10));
                // The capacity is raised to at least 16.
                if (capacity < 16) {
                    capacity = 16;
                }
                // LinkedHashMap keeps insertion order, so entries iterate in the order the range
                // produces them.
                LinkedHashMap m = new LinkedHashMap(capacity);
                Iterator i = rangee.iterator();
                while (i.hasNext()) {
                    int it = ((kotlin.collections.IntIterator) i).nextInt();
                    m.put(String.valueOf(it), String.valueOf(it));
                }
                return m;
            }
            case 15: {
                ActivityContext activity13 = (ActivityContext) state;
                Context context14 = BaseApplication.instance;
                if (context14 != null) {
                    base = context14;
                }
                return base.getString(R.string.settings_extended);
            }
            case 16: {
                ActivityContext activity7 = (ActivityContext) state;
                return 1106;
            }
            case 17: {
                ActivityContext coreObj = (ActivityContext) state;
                // A null preference value skips both branches and returns null. An empty value
                // returns the first element of the pair for that key, or null when the lookup
                // finds nothing. Any other value returns the mapped name followed by a newline and
                // the "Change app language" text, and the name may be null if the lookup fails.
                PrefKeys prefKeys = PrefKeys.uiLanguage;
                String language2 = (String) prefKeys.getValue(true);
                if (language2 != null) if (language2.equals("")) {
                    KotlinPair p = LanguageNames.languages.get(prefKeys.getValue(true));
                    if (p != null) {
                        languageLabel = (String) p.first;
                        return languageLabel;
                    }
                } else {
                    String languageName = null;
                    KotlinPair p1 = LanguageNames.languages.get(prefKeys.getValue(true));
                    if (p1 != null) {
                        languageName = (String) p1.first;
                    }
                    languageLabel = PaddingUtils.concat(languageName, "\nChange app language");
                }
                return languageLabel;
            }
            case 18: {
                ActivityContext ctx = (ActivityContext) state;
                return 2196;
            }
            case 19: {
                ActivityContext activity10 = (ActivityContext) state;
                boolean debugEnabled = BuildFlags.debugEnabled;
                SynchronizedLazyImpl uiConfig = DeviceProfileProvider.uiConfigLazy;
                // Returns the negation of the resolved UI config's enabled flag.
                return !DeviceProfileProvider.resolveUiConfig().enabled;
            }
            case 20: {
                ActivityContext activity8 = (ActivityContext) state;
                return new IconRes(73);
            }
            case 21: {
                ActivityContext activity14 = (ActivityContext) state;
                ProviderRegistry util = ProviderRegistry.instance;
                // Returns hasProviders(). The instance read before it does not affect the result.
                return ProviderRegistry.hasProviders();
            }
            case 22: {
                ActivityContext ctx = (ActivityContext) state;
                return new IconRes(55);
            }
            case 23: {
                ActivityContext newFlow = (ActivityContext) state;
                return BuildFlags.enabled;
            }
            case 24: {
                ActivityContext ctxm = (ActivityContext) state;
                Context context = BaseApplication.instance;
                if (context != null) {
                    base = context;
                }
                return base.getString(R.string.cat_sort_mode);
            }
            case 25: {
                ActivityContext a = (ActivityContext) state;
                Context context17 = BaseApplication.instance;
                if (context17 != null) {
                    base = context17;
                }
                return base.getString(R.string.cfg_prov_channel_name);
            }
            case 26: {
                ActivityContext activity15 = (ActivityContext) state;
                return new IconRes(15);
            }
            case 27: {
                ActivityContext activityContext = (ActivityContext) state;
                // Builds six entries whose keys are the strings "-1", "4", "0", "1", "2" and "3",
                // each paired with a localized label, and passes them to MapUtils.mapOf.
                KotlinPair[] pair2Array = new KotlinPair[6];
                Context context2 = BaseApplication.instance;
                if (context2 == null) {
                    context2 = context2;
                }
                String string = context2.getString(R.string.use_same_as_in_live);
                pair2Array[0] = new KotlinPair("-1", string);
                Context context3 = BaseApplication.instance;
                if (context3 == null) {
                    context3 = context3;
                }
                String string2 = context3.getString(R.string.buffer_size_no);
                pair2Array[1] = new KotlinPair("4", string2);
                Context ctx_str = BaseApplication.instance;
                if (ctx_str == null) {
                    ctx_str = ctx_str;
                }
                String string3 = ctx_str.getString(R.string.by_default);
                pair2Array[2] = new KotlinPair("0", string3);
                Context app = BaseApplication.instance;
                if (app == null) {
                    app = app;
                }
                String string4 = app.getString(R.string.buffer_size_p1);
                pair2Array[3] = new KotlinPair("1", string4);
                Context ctx = BaseApplication.instance;
                if (ctx == null) {
                    ctx = ctx;
                }
                String string5 = ctx.getString(R.string.buffer_size_p2);
                pair2Array[4] = new KotlinPair("2", string5);
                Context ctx1 = BaseApplication.instance;
                if (ctx1 == null) {
                    ctx1 = ctx1;
                }
                String string6 = ctx1.getString(R.string.buffer_size_p3);
                pair2Array[5] = new KotlinPair("3", string6);
                return MapUtils.mapOf(pair2Array);
            }
            case 28: {
                ActivityContext activity = (ActivityContext) state;
                // True only when the activity is not simplified and the boolean option reports
                // true. The option is not read when the activity is simplified.
                return !activity.simplified && PrefKeys.booleanOption.getBoolean(true);
            }
            default: {
                // Reached for every caseId outside 0 to 28.
                ActivityContext activity9 = (ActivityContext) state;
                Context obj = BaseApplication.instance;
                if (obj != null) {
                    base = obj;
                }
                return base.getString(R.string.menu_sports);
            }
        }
    }
}
