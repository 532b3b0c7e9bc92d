/*
 * Returns a value chosen by the kind fixed at construction. Results include localized strings read
 * through BaseApplication.instance, option maps from keys to labels, icons, fixed key labels,
 * player action menus, or a UI side effect such as opening a channel dialog or applying system
 * bars.
 */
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

public final class LocalizedValueProvider implements Function1 {
    /**
     * Selects the switch branch; kinds 0 to 28 have their own cases and any other value uses the
     * default string.
     */
    public final int kind;

    public LocalizedValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object entryConfig) {
        Object obj = null;
        // The cast runs before the switch, so every kind rejects a non-ActivityContext input. A
        // null input passes the cast, but kinds 9, 23 and 24 dereference it.
        ActivityContext activityContext = (ActivityContext) entryConfig;
        switch (this.kind) {
            case 0:
                Context appContext = BaseApplication.instance;
                if (appContext == null) {
                    appContext = null;
                }
                // Fixed entries keyed in milliseconds: "50" shows the localized "no" label and
                // 500, 1000 and 1500 show their seconds.
                Map<String, String> mapB = MapUtils.mapOf(new KotlinPair("50", appContext.getString(R.string.no)), new KotlinPair("500", "0.5s"), new KotlinPair("1000", "1s"), new KotlinPair("1500", "1.5s"));
                // The range is inclusive, giving the nine whole seconds from 2 to 10.
                kotlin.ranges.IntRange intRange = new kotlin.ranges.IntRange(2, 10);
                ArrayList list = new ArrayList(IterableUtils.sizeOrDefault(intRange, 10));
                Iterator it = intRange.iterator();
                while (it.hasNext()) {
                    int attr = ((kotlin.collections.IntIterator) it).nextInt();
                    // The key is in milliseconds and the label in seconds, e.g. 3 gives ("3000",
                    // "3s").
                    ReportTypeHelper.addPair(String.valueOf(attr * 1000), DispatchAction.concat(attr, "s"), list);
                }
                return MapUtils.putAll(list, mapB);
            case 1:
                Prefs.holder.getClass();
                // Maps each player key to a string resource id.
                Map labels = Prefs.playerNames.getValue();
                // A LinkedHashMap keeps the entries in the order the source map iterates them.
                Map mapL = new LinkedHashMap(CollectionUtils.mapCapacity(labels.size()));
                Iterator iterator = labels.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object key = entry.getKey();
                    int resId = ((Number) entry.getValue()).intValue();
                    String label;
                    // Id 0 marks an entry without a label and becomes an empty string, since
                    // getString would throw Resources.NotFoundException for id 0.
                    if (resId == 0) {
                        label = "";
                    } else {
                        Context appContext2 = BaseApplication.instance;
                        if (appContext2 == null) {
                            appContext2 = null;
                        }
                        label = appContext2.getString(resId);
                    }
                    mapL.put(key, label);
                }
                return mapL;
            case 2:
                return new IconRes(94);
            case 3:
                Context appContext3 = BaseApplication.instance;
                if (appContext3 == null) {
                    appContext3 = null;
                }
                return appContext3.getString(R.string.cfg_play_deny_status);
            case 4:
                Context appContext4 = BaseApplication.instance;
                if (appContext4 == null) {
                    appContext4 = null;
                }
                return appContext4.getString(R.string.unlock_premium);
            case 5:
                return Prefs.lockEnabled.get(true);
            case 6:
                Context appContext5 = BaseApplication.instance;
                if (appContext5 == null) {
                    appContext5 = null;
                }
                return appContext5.getString(R.string.cfg_prov_remove_sd);
            case 7:
                Context appContext6 = BaseApplication.instance;
                if (appContext6 == null) {
                    appContext6 = null;
                }
                return appContext6.getString(R.string.cfg_ch_remove_dups);
            case 8:
                Context appContext7 = BaseApplication.instance;
                if (appContext7 == null) {
                    appContext7 = null;
                }
                return appContext7.getString(R.string.wait_for_network_live);
            case 9:
                // Opens the channel management dialog on the context's activity and hands it the
                // context's completion callback.
                new ChannelManageDialog(activityContext.onComplete, null, null).checkAndShow(activityContext.activity);
                return UnitObject.instance;
            case 10:
                Context appContext8 = BaseApplication.instance;
                if (appContext8 == null) {
                    appContext8 = null;
                }
                return appContext8.getString(R.string.recording_exact_alarms);
            case 11:
                Context appContext9 = BaseApplication.instance;
                if (appContext9 == null) {
                    appContext9 = null;
                }
                return appContext9.getString(R.string.recording_pad_after);
            case 12:
                // Kinds 12, 13, 15, 16 and 19 return fixed key labels that need no resource
                // lookup.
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
                // Kinds 17, 18 and 26 all build the same player action menu from the context.
                return ActionMenus.buildPlayerActions(activityContext);
            case 18:
                return ActionMenus.buildPlayerActions(activityContext);
            case 19:
                return "\ud83d\udd09 VOL+";
            case 20:
                Context appContext10 = BaseApplication.instance;
                if (appContext10 == null) {
                    appContext10 = null;
                }
                return appContext10.getString(R.string.cfg_set_restricted_code);
            case 21:
                Context appContext11 = BaseApplication.instance;
                if (appContext11 == null) {
                    appContext11 = null;
                }
                return appContext11.getString(R.string.lock_immediately);
            case 22:
                Context appContext12 = BaseApplication.instance;
                if (appContext12 == null) {
                    appContext12 = null;
                }
                return appContext12.getString(R.string.cfg_studio_maximize_size);
            case 23:
                Activity act = activityContext.activity;
                // Only a BaseActivity gets its system bars applied; any other activity is left
                // unchanged.
                if (act instanceof BaseActivity) {
                    obj = (BaseActivity) act;
                }
                if (obj != null) {
                    BaseActivity.applySystemBars(((BaseActivity) act).getWindow());
                }
                return UnitObject.instance;
            case 24:
                // Passes the context's own label through.
                return activityContext.label;
            case 25:
                Context appContext13 = BaseApplication.instance;
                if (appContext13 == null) {
                    appContext13 = null;
                }
                return appContext13.getString(R.string.pos_center_center);
            case 26:
                return ActionMenus.buildPlayerActions(activityContext);
            case 27:
                Context appContext14 = BaseApplication.instance;
                if (appContext14 == null) {
                    appContext14 = null;
                }
                return appContext14.getString(R.string.cfg_touch_control);
            case 28:
                Context appContext15 = BaseApplication.instance;
                if (appContext15 == null) {
                    appContext15 = null;
                }
                String strString = appContext15.getString(R.string.do_not_show);
                // Builds a three-entry map of placement keys "no", "top" and "bottom" to their
                // localized labels.
                KotlinPair pair2 = new KotlinPair("no", strString);
                Context appContext16 = BaseApplication.instance;
                if (appContext16 == null) {
                    appContext16 = null;
                }
                String strString2 = appContext16.getString(R.string.on_top);
                KotlinPair pair22 = new KotlinPair("top", strString2);
                Context appContext17 = BaseApplication.instance;
                if (appContext17 == null) {
                    appContext17 = null;
                }
                return MapUtils.mapOf(pair2, pair22, new KotlinPair("bottom", appContext17.getString(R.string.on_bottom)));
            default:
                Context appContext18 = BaseApplication.instance;
                if (appContext18 == null) {
                    appContext18 = null;
                }
                // Any kind without its own case returns this string.
                return appContext18.getString(R.string.settings_palette_style);
        }
    }
}
