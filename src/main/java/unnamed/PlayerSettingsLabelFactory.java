/*
 * Function object with one job per settings entry, chosen by caseIndex. Depending on the index,
 * invoke returns a localized label, a boolean flag, an icon, a key-to-label map, a fixed number or
 * a built action list, or it runs a side effect and returns UnitObject.instance. Labels are looked
 * up from the application instance at call time rather than cached. The argument is always cast to
 * ActivityContext before the switch, even for cases that never use it, so a non-ActivityContext
 * argument throws ClassCastException first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.RecordingStorage;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class PlayerSettingsLabelFactory implements ObjectFunction {
    @Override
    public final Object invoke(Object obj) {
        PlayerHud playerHud = null;
        BaseApplication baseApplication = null;
        ActivityContext activityContext = (ActivityContext) obj;
        // Each index is a fixed slot, so renumbering a case changes which setting entry gets which
        // value. Index 29, every index above it and any index below 0 fall to the default label.
        switch (this.caseIndex) {
            case 0: {
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return baseApplication.getString(R.string.radio_stations);
            }
            case 1:
                // Returns the label of the shared default action menu rather than a string
                // resource.
                return ActionMenus.defaults.label;
            case 2: {
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return baseApplication.getString(R.string.sleep_timer);
            }
            case 3: {
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return baseApplication.getString(R.string.subtitles_bottom_margin);
            }
            case 4: {
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return baseApplication.getString(R.string.cfg_t_zoom);
            }
            case 5:
                // True when the context is not disabled.
                return !activityContext.disabled;
            case 6: {
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return baseApplication.getString(R.string.settings_player_pip_codec);
            }
            case 7:
                // Enabled unless the stored PiP codec preference is exactly "no"; any other value
                // counts as enabled.
                return !Objects2.equal(Prefs.pipCodec.getString(true), "no");
            case 8: {
                // The HUD is refreshed only when the host activity is a PlayerActivity with a HUD.
                // In any other activity nothing happens, and UnitObject.instance is still
                // returned.
                Activity activity = activityContext.activity;
                PlayerActivity playerActivity;
                if (activity instanceof PlayerActivity) {
                    playerActivity = (PlayerActivity) activity;
                } else {
                    playerActivity = null;
                }
                if (playerActivity != null) {
                    PlayerHud hud = playerActivity.hud;
                    if (hud != null) {
                        playerHud = hud;
                    }
                    if (playerHud != null) {
                        playerHud.refresh();
                    }
                }
                return UnitObject.instance;
            }
            case 9: {
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return baseApplication.getString(R.string.settings_premium);
            }
            case 10:
                // Returns the stored premium flag.
                return Prefs.premium.get(true);
            case 11:
                // The channel groups are rebuilt, as for the sibling entry (SettingsValueFunction 9).
                // The getClass call throws NullPointerException before the reload if
                // ItemRegistry.instance is null.
                ItemRegistry.instance.getClass();
                ItemRegistry.reload();
                return UnitObject.instance;
            case 12: {
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return baseApplication.getString(R.string.cfg_list_ch_no_country);
            }
            case 13: {
                BaseApplication current = BaseApplication.instance;
                BaseApplication application = current != null ? current : baseApplication;
                // Three stream-format choices: the key "auto" gets a localized label, while "hls"
                // and "ts" get fixed display names.
                ValuePair[] pairs = new ValuePair[3];
                String string = application.getString(R.string.choose_auto);
                pairs[0] = new ValuePair<>("auto", string);
                pairs[1] = new ValuePair<>("hls", "HLS");
                pairs[2] = new ValuePair<>("ts", "MPEG-TS");
                return MapUtils.mapOf(pairs);
            }
            case 14: {
                // Hour entries come first. Each value n from this range maps key "n" to n followed
                // by the localized hours word, so 6 gives key "6" and "6 " plus that word.
                AttrValueRange hourRange = new AttrValueRange(1, 22, 1);
                int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(hourRange, 10));
                // The map starts with at least 16 slots, whatever the computed capacity.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                // LinkedHashMap keeps insertion order, so the hour entries precede the day entries
                // in the result.
                Map map = new LinkedHashMap<>(initialCapacity);
                Iterator hourIterator = hourRange.iterator();
                while (hourIterator.hasNext()) {
                    int next = ((kotlin.collections.IntIterator) hourIterator).nextInt();
                    String key = String.valueOf(next);
                    Context context = BaseApplication.instance;
                    if (context == null) {
                        context = null;
                    }
                    map.put(key, next + " " + context.getString(R.string.hours));
                }
                // Day entries are keyed in hours, n times 24, so day 3 becomes key "72". Hour keys
                // stop at 22 and day keys start at 24, so the two groups never share a key.
                AttrValueRange dayRange = new AttrValueRange(1, 7, 1);
                ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(dayRange, 10));
                Iterator dayIterator = dayRange.iterator();
                while (dayIterator.hasNext()) {
                    int next = ((kotlin.collections.IntIterator) dayIterator).nextInt();
                    String key = String.valueOf(next * 24);
                    Context context = BaseApplication.instance;
                    if (context == null) {
                        context = null;
                    }
                    ReportTypeHelper.addPair(key, Format4.format(next, " ", context.getString(R.string.days)), list);
                }
                // MapUtils.putPairs merges the day pairs into the hour map, and its result is
                // returned.
                return MapUtils.putPairs(list, map);
            }
            case 15:
                // A bare number, returned as a boxed Integer.
                return 1902;
            case 16:
                // Reports whether recording storage is available at the time of the call.
                return RecordingStorage.isStorageAvailable();
            case 17:
                // Several icon entries share the same resource argument 47.
                return new IconRes(47);
            case 18:
                return new IconRes(47);
            case 19: {
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return baseApplication.getString(R.string.settings_extended);
            }
            case 20:
                return new IconRes(47);
            case 21:
                return new IconRes(47);
            case 22:
                // Cases 22 and 24 build the same player action list from the context on each call.
                return ActionMenus.buildPlayerActions(activityContext);
            case 23:
                return new IconRes(47);
            case 24:
                return ActionMenus.buildPlayerActions(activityContext);
            case 25:
                return new IconRes(40);
            case 26: {
                Context context = BaseApplication.instance;
                // Joins the sort prompt and the alphabetical order label with ": " between them.
                String string = (context == null ? null : context).getString(R.string.select_sort_order);
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return ConfigFunctions.concat3(string, ": ", baseApplication.getString(R.string.sort_order_abc));
            }
            case 27: {
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return baseApplication.getString(R.string.cfg_sys_settings);
            }
            case 28: {
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return baseApplication.getString(R.string.double_tap);
            }
            default: {
                BaseApplication current = BaseApplication.instance;
                if (current != null) {
                    baseApplication = current;
                }
                return baseApplication.getString(R.string.cfg_pinch_in);
            }
        }
    }

    /**
     * One instance serves one index, and the index never changes after construction.
     */
    public PlayerSettingsLabelFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public final int caseIndex;
}
