/*
 * Computes one value per id from an ActivityContext. The values are labels, option maps keyed by
 * numeric strings, icons, visibility flags, player action lists or, for id 5, a side effect that
 * returns Unit. Ids 0 to 28 each have a branch, and any other id returns the same icon as id 28.
 * Strings come from app resources, several of them through NPFog.d.
 */
package unnamed;

import studio.daldefen.ottnavigator.AppGlobals;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import np.NPFog;

import unnamed.AppState;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.RecScheduler;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class SettingsValueProvider implements Function1 {
    public final int id;

    public SettingsValueProvider(int i) {
        this.id = i;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object it) {
        int id = this.id;
        // i starts at 0, and only id 3 can raise it to 1. Ids 3, 5, 7 and 13 use it as their false
        // or zero fallback.
        int i = 0;
        // The cast runs for every id, so an argument that is not an ActivityContext throws
        // ClassCastException even where the branch ignores it.
        ActivityContext ac = (ActivityContext) it;
        switch (id) {
            // Three choices keyed -1, 0 and 1, the last one labelled with the always string.
            case 0: {
                String string = BaseApplication.instance.getString(NPFog.d(2138595876));
                KotlinPair pair = new KotlinPair<>("-1", string);
                String string1 = BaseApplication.instance.getString(NPFog.d(2138595422));
                KotlinPair pair1 = new KotlinPair<>("0", string1);
                KotlinPair[] pairs = new KotlinPair[3];
                pairs[0] = pair;
                pairs[1] = pair1;
                String string2 = BaseApplication.instance.getString(appnovatica.stbp.R.string.always);
                pairs[2] = new KotlinPair<>("1", string2);
                return MapUtils.mapOf(pairs);
            }
            case 1:
                return new IconRes(29);
            // Builds choices keyed -1, 0 and -2, where 0 and -2 share one base label with
            // different parenthesised suffixes. Then come keys 1 to 10, each labelled with its own
            // number, and finally 999, labelled always.
            case 2: {
                Map map = Collections.singletonMap("-1", BaseApplication.instance.getString(NPFog.d(2138595482)));
                int d = NPFog.d(2138596410);
                String string = BaseApplication.instance.getString(d);
                LinkedHashMap map1 = MapUtils.plus(map,
                        Collections.singletonMap("0",
                        string + " (" + BaseApplication.instance.getString(NPFog.d(2138596744)) + ")"));
                String string1 = BaseApplication.instance.getString(d);
                LinkedHashMap map2 = MapUtils.plus(map1,
                        Collections.singletonMap("-2",
                        string1 + " (" + BaseApplication.instance.getString(NPFog.d(2138595507)) + ")"));
                // IntRange includes both ends, giving ten entries whose keys and labels are 1
                // through 10.
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 10);
                ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    int nextInt = ((kotlin.collections.IntIterator) iterator).nextInt();
                    ReportTypeHelper.addPair(String.valueOf(nextInt), String.valueOf(nextInt), list);
                }
                Map map3 = MapUtils.plusPairs(list, map2);
                return MapUtils.plus(map3,
                        Collections.singletonMap("999",
                        BaseApplication.instance.getString(appnovatica.stbp.R.string.always)));
            }
            case 3:
                // True only when the feature flag and the resolved UI config are both enabled.
                if (ActionMenus.FeatureFlags.enabled) {
                    SynchronizedLazyImpl a1 = NetworkUtils.appLazy;
                    if (DeviceProfileProvider.resolveUiConfig().enabled) {
                        i = 1;
                    }
                }
                return i != 0;
            case 4:
                return Prefs.choicesMap.getValue();
            case 5:
                // Only a PlayerActivity is changed: the saved clock position picks a pair whose
                // first value is passed to applyGravityAndFont for the time overlay, and a missing
                // pair gives 0. Other activities are left as they are, and both paths return Unit.
                if (ac.activity instanceof PlayerActivity) {
                    KotlinPair pair = (KotlinPair) Prefs.clockPositions.getValue().get(Prefs.clockPositionPref.get(true));
                    int position = pair != null ? ((Number) pair.first).intValue() : i;
                    PlayerLayerOverlayView view1 = ((PlayerActivity) ac.activity).overlayView;
                    PlayerLayoutUtils.applyGravityAndFont(view1.getCurrentTimeOverlay(), position);
                }
                return UnitObject.instance;
            case 6:
                return BaseApplication.instance.getString(NPFog.d(2138595494));
            case 7:
                // True when the app state is enabled, the build flag is set and restricted mode is
                // off; false otherwise.
                return BaseApplication.Companion.getState().enabled && BuildFlags.enabled && !AppGlobals.restrictedMode
                        ? true : i != 0;
            case 8:
                return Prefs.flagPref.getBoolean(true);
            case 9:
                return BaseApplication.instance.getString(NPFog.d(2138596343));
            case 10:
                return BaseApplication.instance.getString(NPFog.d(2138595353));
            case 11:
                return new IconRes(15);
            case 12:
                return BaseApplication.instance.getString(NPFog.d(2138595486));
            case 13:
                // True when recording is available but exact scheduling is not allowed.
                return RecordingManager.isAvailable() && !RecScheduler.canScheduleExact() ? true : i != 0;
            case 14:
                return 713;
            case 15:
                // Ids 15, 21 and 26 all build the player actions for the same context.
                return ActionMenus.buildPlayerActions(ac);
            case 16:
                // Ids 16 and 17 return the same icon.
                return new IconRes(47);
            case 17:
                return new IconRes(47);
            case 18:
                return "";
            case 19: {
                SynchronizedLazyImpl a1 = NetworkUtils.appLazy;
                // The inverse of the UI config flag that id 3 checks.
                return !DeviceProfileProvider.resolveUiConfig().enabled;
            }
            case 20:
                return BaseApplication.instance.getString(NPFog.d(2138596489));
            case 21:
                return ActionMenus.buildPlayerActions(ac);
            case 22:
                return "".concat(BaseApplication.instance.getString(NPFog.d(2138596676)));
            case 23:
                return BaseApplication.instance.getString(NPFog.d(2138595388));
            case 24:
                // The detected device's summary: its type's key (phone, tablet or tv).
                return DeviceProfileProvider.resolveUiConfig().deviceType.key;
            case 25:
                return BaseApplication.instance.getString(NPFog.d(2138597314));
            case 26:
                return ActionMenus.buildPlayerActions(ac);
            case 27: {
                String string = BaseApplication.instance.getString(NPFog.d(2138596757));
                // Joins two labels in the form first (second).
                return StringConcat.concat(string, " (", BaseApplication.instance.getString(NPFog.d(2138596714)), ")");
            }
            case 28:
                return new IconRes(49);
            default:
                return new IconRes(49);
        }
    }
}
