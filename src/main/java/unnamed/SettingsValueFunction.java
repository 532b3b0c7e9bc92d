/*
 * Produces the value or side effect for one settings entry, chosen by the fixed kind. The results
 * are labels from string resources, plain numbers, key names, icon references and option maps, or
 * actions that return UnitObject.instance. The argument is read as an ActivityContext, which a few
 * kinds use for its activity or its ready flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class SettingsValueFunction implements ObjectFunction {
    public final int kind;

    public SettingsValueFunction(int i) {
        this.kind = i;
    }

    /**
     * The cast runs for every kind, so an argument that is not an ActivityContext throws
     * ClassCastException even where the context goes unused.
     */
    @Override
    public final Object invoke(Object obj) {
        ActivityContext context = (ActivityContext) obj;
        switch (this.kind) {
            case 0:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.cfg_t_show_subs);
            case 1:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.cfg_t_sub_size);
            case 2:
                // Returned boxed as an Integer.
                return 1111;
            case 3:
                return 2185;
            case 4:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.set_for_phone);
            case 5: {
                // Builds a map from each clockPositions key to a display label.
                Map value = Prefs.clockPositions.getValue();
                ArrayList arrayList = new ArrayList<>(value.size());
                for (Map.Entry entry : (Set<Map.Entry>) value.entrySet()) {
                    Object key = entry.getKey();
                    // Each value is a KotlinPair whose second part is a string resource id. Zero means
                    // no resource and gives an empty label instead of calling getString(0).
                    int intValue = ((Number) ((KotlinPair) entry.getValue()).second).intValue();
                    String str;
                    if (intValue == 0) {
                        str = "";
                    } else {
                        str = BaseApplication.instance.getString(intValue);
                    }
                    arrayList.add(new KotlinPair(key, str));
                }
                // MapUtils.toMap turns the list of pairs into the returned map.
                return MapUtils.toMap(arrayList);
            }
            case 6: {
                // Acts only when the context's activity is a PlayerActivity that has an overlay;
                // otherwise it just returns UnitObject.instance.
                Activity activity = context.activity;
                PlayerActivity playerActivity = activity instanceof PlayerActivity ? (PlayerActivity) activity : null;
                if (playerActivity != null) {
                    PlayerLayerOverlayView playerLayerOverlayView = playerActivity.overlay;
                    if (playerLayerOverlayView != null) {
                        playerLayerOverlayView.setShowArchiveMarker(Prefs.archiveMarkerPref.get(true));
                    }
                }
                return UnitObject.instance;
            }
            case 7:
                return new IconRes(55);
            case 8:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.support_1conn_provider);
            case 9:
                ItemRegistry.reload();
                return UnitObject.instance;
            case 10:
                return 1511;
            case 11:
                return new IconRes(68);
            case 12: {
                // Keeps the time-shift position keys whose number is not in timeShift_LP_ignore.
                // Each key goes through Integer.parseInt, so a non-numeric key throws
                // NumberFormatException.
                Iterable keySet = TimeShiftStore.getPlayerTimeShiftPositions().keySet();
                ArrayList arrayList2 = new ArrayList<>();
                for (Object next : keySet) {
                    String str3 = (String) next;
                    if (!Prefs.timeShift_LP_ignore.contains(Integer.parseInt(str3))) {
                        arrayList2.add(next);
                    }
                }
                return arrayList2;
            }
            case 13: {
                // offered delays in minutes, 0 meaning none
                Iterable<Integer> minutes = Arrays.asList(new Integer[]{0, 1, 2, 5, 10, 15, 30, 60});
                // The capacity from MapUtils.capacity is raised to at least 16.
                int capacity = MapUtils.capacity(IterableUtils.sizeOrDefault(minutes, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // LinkedHashMap keeps insertion order, so the options stay in the order 0, 1, 2, 5
                // … 60.
                Map<String, String> labels = new LinkedHashMap<>(capacity);
                for (Number minute : minutes) {
                    int intValue = minute.intValue();
                    String key = String.valueOf(intValue);
                    String label;
                    if (intValue == 0) {
                        label = BaseApplication.instance.getString(appnovatica.stbp.R.string.no);
                    } else {
                        // Minutes times 60 go to formatOffsetDuration; for example, 15 gives 900.
                        label = DateFormats.formatOffsetDuration(context.activity.getResources(), intValue * 60);
                    }
                    labels.put(key, label);
                }
                return labels;
            }
            case 14:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.recording_keep_free);
            case 15:
                return "F4";
            case 16:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.long_press);
            case 17:
                return "\u2630 " + BaseApplication.instance.getString(appnovatica.stbp.R.string.remote_key_menu);
            case 18:
                // True when the current remote support is not active.
                return !RemoteSupport.current().active;
            case 19:
                // Kinds 19, 28 and every unlisted kind all return the player action menu from
                // ActionMenus.buildPlayerActions.
                return ActionMenus.buildPlayerActions(context);
            case 20: {
                Activity activity = context.activity;
                // Shows a confirm dialog titled with the reset-remote string, passing it a
                // CacheClearTask and a DispatchCallback2, and then UnitObject.instance is
                // returned.
                OptionSheet.ConfirmDialogs.showConfirm(activity, BaseApplication.instance.getString(appnovatica.stbp.R.string.cfg_t_reset_remote), null, null, null, new CacheClearTask(context, 2), new DispatchCallback2(context, 4), 28);
                return UnitObject.instance;
            }
            case 21:
                return "F3";
            case 22:
                return "\ud83d\udd0e " + BaseApplication.instance.getString(appnovatica.stbp.R.string.remote_key_search);
            case 23: {
                boolean show = false;
                // True only when the context is not ready and DialogHelper.isAvailable() reports
                // true.
                if (!context.ready) {
                    if (DialogHelper.isAvailable()) {
                        show = true;
                    }
                }
                return show;
            }
            case 24:
                // Sets both stored times back to zero.
                DialogHelper.unlockTime = 0L;
                DialogHelper.promptTime = 0L;
                return UnitObject.instance;
            case 25:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.device_type);
            case 26:
                // The intent action comes from IntentActions.forCode(4).
                context.activity.startActivity(new Intent(IntentActions.forCode(4)));
                return UnitObject.instance;
            case 27:
                return new IconRes(48);
            case 28:
                return ActionMenus.buildPlayerActions(context);
            default:
                return ActionMenus.buildPlayerActions(context);
        }
    }
}
