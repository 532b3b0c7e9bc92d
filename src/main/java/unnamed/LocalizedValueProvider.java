package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Each instance returns one fixed value chosen by kind. The argument is always cast to
 * ActivityContext, so any other type fails with ClassCastException even for kinds that never read
 * it.
 */
public final class LocalizedValueProvider implements Function1 {
    public final int kind;

    public LocalizedValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object entryConfig) {
        Object obj = null;
        ActivityContext activityContext = (ActivityContext) entryConfig;
        switch (this.kind) {
            case 0:
                Context activity = BaseApplication.instance;
                if (activity == null) {
                    activity = null;
                }
                // Keys are millisecond values and labels show seconds. The 50 entry uses the
                // localized "no" string instead of a time.
                Map<String, String> mapB = MapUtils.mapOf(new KotlinPair("50", activity.getString(R.string.no)), new KotlinPair("500", "0.5s"), new KotlinPair("1000", "1s"), new KotlinPair("1500", "1.5s"));
                // Each step n adds key n*1000 labelled n followed by "s". For example, 3 gives
                // "3000" labelled "3s".
                kotlin.ranges.IntRange intRange = new kotlin.ranges.IntRange(2, 10);
                ArrayList list = new ArrayList(IterableUtils.sizeOrDefault(intRange, 10));
                Iterator it = intRange.iterator();
                while (it.hasNext()) {
                    int attr = ((kotlin.collections.IntIterator) it).nextInt();
                    ReportTypeHelper.addPair(String.valueOf(attr * 1000), DispatchAction.concat(attr, "s"), list);
                }
                // The generated pairs and the fixed entries are combined into one map.
                return MapUtils.putAll(list, mapB);
            case 1:
                // Throws NullPointerException here if Prefs.holder is null, before any label is
                // read.
                Prefs.holder.getClass();
                Map labels = Prefs.playerNames.getValue();
                // A LinkedHashMap keeps the entries in the order the labels map iterates them.
                Map mapL = new LinkedHashMap(CollectionUtils.mapCapacity(labels.size()));
                Iterator iterator = labels.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object key = entry.getKey();
                    int resId = ((Number) entry.getValue()).intValue();
                    String label;
                    // A resource id of 0 means there is no text. It yields an empty label, because
                    // getString is not called with 0.
                    if (resId == 0) {
                        label = "";
                    } else {
                        Context activity2 = BaseApplication.instance;
                        if (activity2 == null) {
                            activity2 = null;
                        }
                        label = activity2.getString(resId);
                    }
                    mapL.put(key, label);
                }
                return mapL;
            case 2:
                return new IconRes(94);
            case 3:
                Context activity3 = BaseApplication.instance;
                if (activity3 == null) {
                    activity3 = null;
                }
                return activity3.getString(R.string.cfg_play_deny_status);
            case 4:
                Context activity4 = BaseApplication.instance;
                if (activity4 == null) {
                    activity4 = null;
                }
                return activity4.getString(R.string.unlock_premium);
            case 5:
                return Prefs.lockEnabled.get(true);
            case 6:
                Context activity5 = BaseApplication.instance;
                if (activity5 == null) {
                    activity5 = null;
                }
                return activity5.getString(R.string.cfg_prov_remove_sd);
            case 7:
                Context activity6 = BaseApplication.instance;
                if (activity6 == null) {
                    activity6 = null;
                }
                return activity6.getString(R.string.cfg_ch_remove_dups);
            case 8:
                Context activity7 = BaseApplication.instance;
                if (activity7 == null) {
                    activity7 = null;
                }
                return activity7.getString(R.string.wait_for_network_live);
            case 9:
                // Shows the channel management dialog for the context's items on its activity.
                // Only the unit value is returned.
                new ChannelManageDialog(activityContext.onComplete, null, null).checkAndShow(activityContext.activity);
                return UnitObject.instance;
            case 10:
                Context activity8 = BaseApplication.instance;
                if (activity8 == null) {
                    activity8 = null;
                }
                return activity8.getString(R.string.recording_exact_alarms);
            case 11:
                Context activity9 = BaseApplication.instance;
                if (activity9 == null) {
                    activity9 = null;
                }
                return activity9.getString(R.string.recording_pad_after);
            case 12:
                return "\u25b3 PgUp";
            case 13:
                return "\u23e9 FF";
            case 14:
                return new IconRes(47);
            case 15:
                return "F5";
            case 16:
                return "F9";
            case 17:
                // Kinds 17, 18 and 26 all build the same action menu from the context.
                return ActionMenus.buildPlayerActions(activityContext);
            case 18:
                return ActionMenus.buildPlayerActions(activityContext);
            case 19:
                return "\ud83d\udd09 VOL+";
            case 20:
                Context activity10 = BaseApplication.instance;
                if (activity10 == null) {
                    activity10 = null;
                }
                return activity10.getString(R.string.cfg_set_restricted_code);
            case 21:
                Context activity11 = BaseApplication.instance;
                if (activity11 == null) {
                    activity11 = null;
                }
                return activity11.getString(R.string.lock_immediately);
            case 22:
                Context activity12 = BaseApplication.instance;
                if (activity12 == null) {
                    activity12 = null;
                }
                return activity12.getString(R.string.cfg_studio_maximize_size);
            case 23:
                Activity act = activityContext.activity;
                // System bars are applied only when the activity is a BaseActivity. Any other
                // activity is left unchanged.
                if (act instanceof BaseActivity) {
                    obj = (BaseActivity) act;
                }
                if (obj != null) {
                    BaseActivity.applySystemBars(((BaseActivity) act).getWindow());
                }
                return UnitObject.instance;
            case 24:
                return activityContext.label;
            case 25:
                Context activity13 = BaseApplication.instance;
                if (activity13 == null) {
                    activity13 = null;
                }
                return activity13.getString(R.string.pos_center_center);
            case 26:
                return ActionMenus.buildPlayerActions(activityContext);
            case 27:
                Context activity14 = BaseApplication.instance;
                if (activity14 == null) {
                    activity14 = null;
                }
                return activity14.getString(R.string.cfg_touch_control);
            case 28:
                Context activity15 = BaseApplication.instance;
                if (activity15 == null) {
                    activity15 = null;
                }
                String strString = activity15.getString(R.string.do_not_show);
                // The keys "no", "top" and "bottom" are the stored values. Only the labels come
                // from resources.
                KotlinPair pair2 = new KotlinPair("no", strString);
                Context activity16 = BaseApplication.instance;
                if (activity16 == null) {
                    activity16 = null;
                }
                String strString2 = activity16.getString(R.string.on_top);
                KotlinPair pair22 = new KotlinPair("top", strString2);
                Context activity17 = BaseApplication.instance;
                if (activity17 == null) {
                    activity17 = null;
                }
                return MapUtils.mapOf(pair2, pair22, new KotlinPair("bottom", activity17.getString(R.string.on_bottom)));
            default:
                // Any kind not handled above, 29 or higher included, returns the palette style
                // label.
                Context activity18 = BaseApplication.instance;
                if (activity18 == null) {
                    activity18 = null;
                }
                return activity18.getString(R.string.settings_palette_style);
        }
    }
}
