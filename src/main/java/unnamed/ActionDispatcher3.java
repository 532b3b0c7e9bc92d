/*
 * Implements a one-method callback whose behaviour is fixed by the integer mode given to the
 * constructor, so a single class backs many different menu and settings hooks. invoke casts its
 * argument to ActivityContext when it is one and otherwise uses null, and only some modes read the
 * context's activity, onComplete or hidden fields. Many modes return a localized string looked up
 * through BaseApplication.instance with an NPFog-resolved resource id. Others return fixed
 * numbers, icon resources or maps from option keys to labels, or perform a side effect such as
 * showing a sheet or starting an activity and then return UnitObject.instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ActionDispatcher3 implements UnaryFunction {
    /**
     * Set once in the constructor, and each value picks one case in invoke. Any value outside 0 to
     * 28, negatives included, falls to the default branch.
     */
    public final int mode;

    public ActionDispatcher3(int i) {
        this.mode = i;
    }

    // mode selects which menu callback this instance stands for
    @Override
    public final Object invoke(Object o) {
        // Cases 0, 10, 16 and 17 and the default branch dereference ac, so callers using those
        // modes must pass an ActivityContext.
        ActivityContext ac = o instanceof ActivityContext ? (ActivityContext) o : null; // a hint rule (HintProvider2) hands its Options
        switch (this.mode) {
            // Builds a two-option sheet over the activity. Both options are wired to the same
            // onComplete action, the first through OptionalInvoker and the second through
            // TaskInvoker2 with code 8.
            case 0: {
                Activity activity = ac.activity;
                Action<UnitObject> action = ac.onComplete;
                Context g = BaseApplication.instance;
                // titleRes is used twice, as the sheet title and as the label of the second
                // option.
                int titleRes = NPFog.d(2138597297);
                OptionSheet optionSheet = new OptionSheet(12, action, (g == null ? null : g).getString(titleRes), false);
                Context g1 = BaseApplication.instance;
                OptionSheet.addOption$default(optionSheet, (g1 == null ? null : g1).getString(NPFog.d(2138597296)), null, null, false, false, null,
                        764, null, null, null, null, true, null, null, false, null, null, null, new OptionalInvoker(action, 1),
                        522174);
                Context g2 = BaseApplication.instance;
                OptionSheet.addOption$default(optionSheet, (g2 == null ? null : g2).getString(titleRes), null, null, false, false, null, 1799, null,
                        null, null, null, false, null, null, false, null, null, null, new TaskInvoker2(activity, 8, action), 524222);
                // The sheet is shown only after both options are added, so it opens with its full
                // list.
                optionSheet.show(activity);
                return UnitObject.instance;
            }
            case 1: {
                // A runtime value stored under "live" in the shared map takes priority. The
                // bundled string resource is used only when that key is absent or maps to null.
                String str = BaseApplication.sharedMap.get("live");
                if (str == null) {
                    Context g = BaseApplication.instance;
                    str = (g == null ? null : g).getString(NPFog.d(2138596017));
                }
                return str;
            }
            case 2:
                // Only schedules the refresh, and the caller gets UnitObject.instance rather than
                // any refresh result.
                SportsGuideUpdater.scheduleRefresh();
                return UnitObject.instance;
            case 3: {
                Context g = BaseApplication.instance;
                String string = (g == null ? null : g).getString(NPFog.d(2138596425));
                Context g1 = BaseApplication.instance;
                // Produces "A (B)" from two string resources. For example, "Title" and "beta" give
                // "Title (beta)".
                return StringJoiner.concatFour(string, " (", (g1 == null ? null : g1).getString(NPFog.d(2138596027)), ")");
            }
            case 4: {
                // The loop maps each number n to key "n" and value "n%". With the empty list given
                // here it adds nothing, and an empty map is returned.
                Iterable iterable = (Iterable) Arrays.asList(new Integer[]{});
                int capacity = CollectionUtils.mapCapacity(CollectionUtils.sizeOrDefault(iterable, 10));
                // The capacity is floored at 16 whatever mapCapacity returns.
                Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue = number.intValue();
                    map.put(String.valueOf(intValue), intValue + "%");
                }
                return map;
            }
            case 5: {
                Context g = BaseApplication.instance;
                return (g == null ? null : g).getString(NPFog.d(2138595698));
            }
            case 6: {
                Context g = BaseApplication.instance;
                return (g == null ? null : g).getString(NPFog.d(2138595552));
            }
            case 7:
                return Prefs.valuePref.get(true);
            case 8: {
                Context g = BaseApplication.instance;
                return (g == null ? null : g).getString(NPFog.d(2138595572));
            }
            case 9:
                return 1036;
            case 10: {
                BaseApplication app = BaseApplication.instance;
                BaseApplication.GlobalAccess.getManager();
                Activity activity = ac.activity;
                // The new SettingsScreen2 is not stored, so all of its work has to happen inside
                // its constructor.
                new SettingsScreen2(activity, ac.onComplete);
                return UnitObject.instance;
            }
            case 11: {
                Context g = BaseApplication.instance;
                return (g == null ? null : g).getString(NPFog.d(2138595364));
            }
            case 12: {
                String key = OptionKeyStrings.decode(1);
                Context g = BaseApplication.instance;
                // firstLabelRes is shared by the first and second labels, and detailRes by the
                // first and third. Each pair of labels therefore differs in only one part.
                int firstLabelRes = NPFog.d(2138596809);
                String string = (g == null ? null : g).getString(firstLabelRes);
                Context g1 = BaseApplication.instance;
                int detailRes = NPFog.d(2138595774);
                String string1 = (g1 == null ? null : g1).getString(detailRes);
                // Each label is built as first text, separator, second text and closing text, so
                // all three entries have the same shape.
                String label = StringBuilders.of(string).append(LabelSeparatorStrings.decode(0)).append(string1).append(LabelCloseStrings.decode(0)).toString();
                ValuePair pair = new ValuePair<>(key, label);
                String key2 = SecondOptionKeyStrings.decode(1);
                Context g2 = BaseApplication.instance;
                String string2 = (g2 == null ? null : g2).getString(firstLabelRes);
                Context g3 = BaseApplication.instance;
                String string3 = (g3 == null ? null : g3).getString(NPFog.d(2138595775));
                String label2 = StringBuilders.of(string2).append(LabelSeparatorStrings.decode(0)).append(string3).append(LabelCloseStrings.decode(0)).toString();
                ValuePair pair2 = new ValuePair<>(key2, label2);
                String key3 = ThirdOptionKeyStrings.decode(2);
                Context g4 = BaseApplication.instance;
                String string4 = (g4 == null ? null : g4).getString(NPFog.d(2138596539));
                Context g5 = BaseApplication.instance;
                Context context3 = g5 == null ? null : g5;
                // The entries go in as key, key2, key3, and mapOf receives them in that order.
                ValuePair[] pairArr = new ValuePair[3];
                pairArr[0] = pair;
                pairArr[1] = pair2;
                String string5 = context3.getString(detailRes);
                String label3 = StringBuilders.of(string4).append(LabelSeparatorStrings.decode(0)).append(string5).append(LabelCloseStrings.decode(0)).toString();
                pairArr[2] = new ValuePair<>(key3, label3);
                return MapUtils.mapOf(pairArr);
            }
            case 13:
                return 1108;
            case 14: {
                Context g = BaseApplication.instance;
                return (g == null ? null : g).getString(NPFog.d(2138595700));
            }
            case 15:
                return new IconRes(68);
            case 16: {
                Activity activity2 = ac.activity;
                // The exact-alarm settings screen is requested only on API 31 (S) and later. On
                // older versions nothing is started, but UnitObject.instance is still returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        activity2.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                                Uri.parse("package:" + activity2.getPackageName())));
                    } catch (Exception unused) {
                        UiUtils uiUtils = UiUtils.INSTANCE;
                        Context g = BaseApplication.instance;
                        UiUtils.showMessage(uiUtils, activity2, (g == null ? null : g).getString(NPFog.d(2138596257)));
                    }
                }
                return UnitObject.instance;
            }
            case 17: {
                Iterable iterable = (Iterable) Arrays.asList(new Integer[]{1, 2, 5, 10, 20});
                int capacity = CollectionUtils.mapCapacity(CollectionUtils.sizeOrDefault(iterable, 10));
                Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue = number.intValue();
                    // Each value n is treated as gibibytes: n times 1073741824 (2^30) is formatted
                    // by the platform size formatter. The long literal keeps 20 × 2^30 =
                    // 21474836480 from overflowing int.
                    map.put(String.valueOf(intValue), Formatter.formatShortFileSize(ac.activity, intValue * 1073741824L));
                }
                return map;
            }
            case 18:
                return "\u25bd PgDown";
            case 19:
                // Modes 19 and 20 build the same player action list from the same context.
                return ActionMenus.buildPlayerActions(ac);
            case 20:
                return ActionMenus.buildPlayerActions(ac);
            case 21: {
                SynchronizedLazyImpl lazyValue2 = NetworkUtils.appLazy;
                // Returns true exactly when the resolved UI config is not enabled.
                return !DeviceProfileProvider.resolveUiConfig().enabled;
            }
            case 22:
                return "";
            case 23:
                return new IconRes(12);
            case 24: {
                Context g = BaseApplication.instance;
                return (g == null ? null : g).getString(NPFog.d(2138595515));
            }
            case 25:
                return new IconRes(47);
            case 26: {
                Context g = BaseApplication.instance;
                return (g == null ? null : g).getString(NPFog.d(2138596204)).concat("");
            }
            case 27: {
                Context g = BaseApplication.instance;
                return (g == null ? null : g).getString(NPFog.d(2138596042));
            }
            case 28: {
                CopyOnWriteArrayList<AnalyticsTracker> trackers = AnalyticsTrackers.trackers;
                // Passes the current tracked preference value to AnalyticsTrackers.track and then
                // returns UnitObject.instance.
                AnalyticsTrackers.track(Prefs.trackedPref.get(true));
                return UnitObject.instance;
            }
            default:
                // Returns true exactly when ac.hidden is false.
                return !ac.hidden;
        }
    }
}
