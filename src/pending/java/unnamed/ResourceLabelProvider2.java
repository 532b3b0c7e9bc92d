package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import appnovatica.stbp.AppOttPlayer;
import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ResourceLabelProvider2 implements Function1 {

    public final int caseId;

    public ResourceLabelProvider2(int ord) {
        this.caseId = ord;
    }

    @Override
    public final Object invoke(Object state) {
        Object thick1 = null;
        Context base = null;
        switch (this.caseId) {
            case 0: {
                PlayerControls.Player3 app = (PlayerControls.Player3) state;
                app.onIdle();
                return UnitObject.instance;
            }
            case 1: {
                ProviderRegistry.ProviderEntry channel = (ProviderRegistry.ProviderEntry) state;
                int i = AppOttPlayer.state;
                return new MenuActionSpec(null, 9, new ActionRunner2(3), 3);
            }
            case 2: {
                ChannelViews.Item channel2 = (ChannelViews.Item) state;
                return true;
            }
            case 3: {
                Channel bj = (Channel) state;
                return bj.displayName();
            }
            case 4: {
                Activity0 activity = (Activity0) state;
                Context context2 = BaseApplication.instance;
                if (context2 != null) {
                    base = context2;
                }
                return base.getString(R.string.use_fixed_screen_res);
            }
            case 5: {
                Activity0 arg = (Activity0) state;
                Context context = BaseApplication.instance;
                if (context != null) {
                    base = context;
                }
                return base.getString(R.string.contact_dev);
            }
            case 6: {
                Activity0 activity1 = (Activity0) state;
                Context context4 = BaseApplication.instance;
                if (context4 != null) {
                    base = context4;
                }
                return base.getString(R.string.cfg_section_access);
            }
            case 7: {
                Activity0 activity2 = (Activity0) state;
                Context context6 = BaseApplication.instance;
                if (context6 != null) {
                    base = context6;
                }
                return base.getString(R.string.cfg_child_categories);
            }
            case 8: {
                Activity0 activity3 = (Activity0) state;
                Context context8 = BaseApplication.instance;
                if (context8 != null) {
                    base = context8;
                }
                return base.getString(R.string.btn_backup_info);
            }
            case 9: {
                Activity0 activity4 = (Activity0) state;
                return new IntSetting(75);
            }
            case 10: {
                Activity0 activity11 = (Activity0) state;
                Context ctx2 = BaseApplication.instance;
                if (ctx2 != null) {
                    base = ctx2;
                }
                return base.getString(R.string.cfg_cat_recent);
            }
            case 11: {
                Activity0 activity5 = (Activity0) state;
                Context mContext = BaseApplication.instance;
                if (mContext != null) {
                    base = mContext;
                }
                return base.getString(R.string.play_switch_codec_vlc);
            }
            case 12: {
                Activity0 activity12 = (Activity0) state;
                Context context = BaseApplication.instance;
                if (context != null) {
                    base = context;
                }
                return base.getString(R.string.selection_bitrate);
            }
            case 13: {
                Activity0 ctx = (Activity0) state;
                return "Service";
            }
            case 14: {
                Activity0 activity6 = (Activity0) state;
                IntRange rangee = new RangeHolder(0, 20, 1);
                int capacity = CollectionUtils.mapCapacity(CollectionUtils.sizeOrDefault(rangee, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap m = new LinkedHashMap(capacity);
                Iterator i = rangee.iterator();
                while (((IntRangeIterator) i).hasNext()) {
                    int it = ((IntIterator) i).nextInt();
                    m.put(String.valueOf(it), String.valueOf(it));
                }
                return m;
            }
            case 15: {
                Activity0 activity13 = (Activity0) state;
                Context context14 = BaseApplication.instance;
                if (context14 != null) {
                    base = context14;
                }
                return base.getString(R.string.settings_extended);
            }
            case 16: {
                Activity0 activity7 = (Activity0) state;
                return 1106;
            }
            case 17: {
                Activity0 coreObj = (Activity0) state;
                PrefKeys prefKeys = PrefKeys.appLanguage;
                String language2 = CoroutineIntrinsics.asString(prefKeys.getValue(true));
                if (language2 != null) if (language2.equals("")) {
                    Pair2 p = LanguageNames.languages.get(prefKeys.getValue(true));
                    if (p != null) {
                        thick1 = (String) p.first;
                        return thick1;
                    }
                } else {
                    String languageName = null;
                    Pair2 p1 = LanguageNames.languages.get(prefKeys.getValue(true));
                    if (p1 != null) {
                        languageName = (String) p1.first;
                    }
                    thick1 = Joiner.concat(languageName, "\nChange app language");
                }
                return thick1;
            }
            case 18: {
                Activity0 ctx = (Activity0) state;
                return 2196;
            }
            case 19: {
                Activity0 activity10 = (Activity0) state;
                boolean debugEnabled = ActionMenus.FeatureFlags.debugEnabled;
                UiStateHolder current = UiDefaults.current;
                return !AppConfig.resolveUiConfig().enabled;
            }
            case 20: {
                Activity0 activity8 = (Activity0) state;
                return new IntSetting(73);
            }
            case 21: {
                Activity0 activity14 = (Activity0) state;
                ProviderRegistry util = ProviderRegistry.instance;
                return ProviderRegistry.hasProviders();
            }
            case 22: {
                Activity0 ctx = (Activity0) state;
                return new IntSetting(55);
            }
            case 23: {
                Activity0 newFlow = (Activity0) state;
                return FeatureFlags2.setting;
            }
            case 24: {
                Activity0 ctxm = (Activity0) state;
                Context context = BaseApplication.instance;
                if (context != null) {
                    base = context;
                }
                return base.getString(R.string.cat_sort_mode);
            }
            case 25: {
                Activity0 a = (Activity0) state;
                Context context17 = BaseApplication.instance;
                if (context17 != null) {
                    base = context17;
                }
                return base.getString(R.string.cfg_prov_channel_name);
            }
            case 26: {
                Activity0 activity15 = (Activity0) state;
                return new IntSetting(15);
            }
            case 27: {
                Activity0 dvbStreamConf = (Activity0) state;
                Pair2[] pair2Array = new Pair2[6];
                Context context2 = BaseApplication.instance;
                if (context2 == null) {
                    context2 = context2;
                }
                String string = context2.getString(R.string.use_same_as_in_live);
                pair2Array[0] = new Pair2("-1", string);
                Context context3 = BaseApplication.instance;
                if (context3 == null) {
                    context3 = context3;
                }
                String string2 = context3.getString(R.string.buffer_size_no);
                pair2Array[1] = new Pair2("4", string2);
                Context ctx_str = BaseApplication.instance;
                if (ctx_str == null) {
                    ctx_str = ctx_str;
                }
                String string3 = ctx_str.getString(R.string.by_default);
                pair2Array[2] = new Pair2("0", string3);
                Context app = BaseApplication.instance;
                if (app == null) {
                    app = app;
                }
                String string4 = app.getString(R.string.buffer_size_p1);
                pair2Array[3] = new Pair2("1", string4);
                Context ctx = BaseApplication.instance;
                if (ctx == null) {
                    ctx = ctx;
                }
                String string5 = ctx.getString(R.string.buffer_size_p2);
                pair2Array[4] = new Pair2("2", string5);
                Context ctx1 = BaseApplication.instance;
                if (ctx1 == null) {
                    ctx1 = ctx1;
                }
                String string6 = ctx1.getString(R.string.buffer_size_p3);
                pair2Array[5] = new Pair2("3", string6);
                return MapUtil.fromPairs(pair2Array);
            }
            case 28: {
                Activity0 activity = (Activity0) state;
                return !activity.limitedMode && PrefKeys.booleanOption.getBoolean(true);
            }
            default: {
                Activity0 activity9 = (Activity0) state;
                Context obj = BaseApplication.instance;
                if (obj != null) {
                    base = obj;
                }
                return base.getString(R.string.menu_sports);
            }
        }
    }
}
