/*
 * Bundles many small settings callbacks into one Function1. The lambdaId fixed at construction
 * picks the branch that invoke runs, and each branch casts the payload to the type it expects,
 * usually ActivityContext. Branches return labels read from the application context, icons, fixed
 * numbers, option maps or visibility flags. Others perform an action and return
 * UnitObject.instance. Any id outside 0 to 28 falls to the default branch, which runs the
 * context's own payload action.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appnovatica.stbp.R;
import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

public final /* synthetic */ class SettingsLambda2 implements Function1 {
    /**
     * Picks the branch in invoke and is never changed after construction.
     */
    public final int lambdaId;

    public SettingsLambda2(int i) {
        this.lambdaId = i;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object payload) {
        switch (this.lambdaId) {
            case 0: {
                ActivityContext invoke = (ActivityContext) payload;
                // Opens a CustomActivity on the context's activity with a redraw callback bound to
                // this context.
                new CustomActivity(invoke.activity, new PageRedrawCallback(invoke, 0));
                return UnitObject.instance;
            }
            case 1: {
                ActivityContext context1 = (ActivityContext) payload;
                return 8;
            }
            case 2: {
                LiveBrowser.State configuration = (LiveBrowser.State) payload;
                List<LiveBrowser.RowType> entries = LiveBrowser.rowTypes;
                // Builds a new state from the incoming one with these fixed arguments and leaves
                // the incoming state unchanged.
                return LiveBrowser.State.copy(configuration, false, null, -1, false, null, 59);
            }
            case 3:
                return ((Channel) payload).displayName();
            case 4: {
                ActivityContext context7 = (ActivityContext) payload;
                Context context8 = BaseApplication.instance;
                if (context8 == null) {
                    context8 = null;
                }
                // Label read from the application's resources, using the resource id that NPFog.d
                // returns. Later branches that call getString this way work the same.
                return context8.getString(NPFog.d(2138595705));
            }
            case 5: {
                ActivityContext context9 = (ActivityContext) payload;
                // The result is true only when the context is not disabled, the resolved UI config
                // is not enabled, and the activity reports at most one high-refresh mode. With two
                // or more such modes the result is false.
                boolean enabled = true;
                if (!context9.disabled) {
                    SynchronizedLazyImpl lazyConfig = DeviceProfileProvider.uiConfigLazy;
                    if (!DeviceProfileProvider.resolveUiConfig().enabled) {
                        List<Integer> modes = DisplayModeHelper.preferredModeIds;
                        if (DisplayModeHelper.getHighRefreshModes(context9.activity).size() > 1) {
                            enabled = false;
                        }
                    } else {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                return enabled;
            }
            case 6: {
                ActivityContext context10 = (ActivityContext) payload;
                return new IconRes(41);
            }
            case 7: {
                ActivityContext context11 = (ActivityContext) payload;
                Context context12 = BaseApplication.instance;
                if (context12 == null) {
                    context12 = null;
                }
                // Builds an option map whose keys are numeric strings, starting with the two
                // special entries "-1" and "0".
                KotlinPair pair = new KotlinPair("-1", context12.getString(NPFog.d(2138595876)));
                Context context13 = BaseApplication.instance;
                if (context13 == null) {
                    context13 = null;
                }
                Map it3 = MapUtils.mapOf(new KotlinPair[]{pair, new KotlinPair("0", context13.getString(NPFog.d(2138595620)))});
                List<Integer> minutes = Arrays.asList(new Integer[]{10, 20, 30, 40, 50});
                ArrayList destination = new ArrayList(IterableUtils.sizeOrDefault(minutes, 10));
                // The first list keeps its values as keys: 30 becomes key "30" with the label "30
                // " followed by a resource string.
                for (Number it4 : minutes) {
                    int intValue = it4.intValue();
                    String key = String.valueOf(intValue);
                    Context context14 = BaseApplication.instance;
                    if (context14 == null) {
                        context14 = null;
                    }
                    ReportTypeHelper.addPair(key, intValue + " " + context14.getString(NPFog.d(2138596721)), destination);
                }
                Map map1 = MapUtils.putAll(destination, it3);
                // The second list is scaled by 60, so 15 becomes key "900", and its largest key is
                // 3000. None of these keys clash with the first group.
                List<Integer> minuteSteps = Arrays.asList(new Integer[]{1, 2, 3, 4, 5, 10, 15, 20, 25, 30, 40, 50});
                ArrayList destination2 = new ArrayList(IterableUtils.sizeOrDefault(minuteSteps, 10));
                for (Number it5 : minuteSteps) {
                    int intValue2 = it5.intValue();
                    String key2 = String.valueOf(intValue2 * 60);
                    Context context15 = BaseApplication.instance;
                    if (context15 == null) {
                        context15 = null;
                    }
                    ReportTypeHelper.addPair(key2, intValue2 + " " + context15.getString(NPFog.d(2138596034)), destination2);
                }
                Map map2 = MapUtils.putAll(destination2, map1);
                // The third list is scaled by 3600, giving keys "3600", "7200" and "10800" above
                // every earlier key.
                List<Integer> hours = Arrays.asList(new Integer[]{1, 2, 3});
                ArrayList destination3 = new ArrayList(IterableUtils.sizeOrDefault(hours, 10));
                for (Number it6 : hours) {
                    int intValue3 = it6.intValue();
                    String key3 = String.valueOf(intValue3 * 3600);
                    Context context16 = BaseApplication.instance;
                    if (context16 == null) {
                        context16 = null;
                    }
                    ReportTypeHelper.addPair(key3, intValue3 + " " + context16.getString(NPFog.d(2138596118)), destination3);
                }
                return MapUtils.putAll(destination3, map2);
            }
            case 8: {
                ActivityContext context17 = (ActivityContext) payload;
                Context context18 = BaseApplication.instance;
                if (context18 == null) {
                    context18 = null;
                }
                return context18.getString(R.string.btn_backup_data);
            }
            case 9: {
                ActivityContext context19 = (ActivityContext) payload;
                Context context20 = BaseApplication.instance;
                if (context20 == null) {
                    context20 = null;
                }
                return context20.getString(R.string.btn_backup_data);
            }
            case 10: {
                ActivityContext context21 = (ActivityContext) payload;
                return 247;
            }
            case 11: {
                ActivityContext context22 = (ActivityContext) payload;
                // Maps each value to its own decimal string. The map has a capacity of at least
                // 16, and with the list shown empty an empty LinkedHashMap is returned.
                List<Integer> values = Arrays.asList(new Integer[]{});
                int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(values, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                for (Number it7 : values) {
                    int intValue = it7.intValue();
                    linkedHashMap.put(String.valueOf(intValue), String.valueOf(intValue));
                }
                return linkedHashMap;
            }
            case 12: {
                ActivityContext context23 = (ActivityContext) payload;
                KotlinPair pair5 = new KotlinPair("-1", ((Context) BaseApplication.instance).getString(NPFog.d(2138596482)));
                KotlinPair pair6 = new KotlinPair("0", ((Context) BaseApplication.instance).getString(NPFog.d(2138595837)));
                Context context24 = BaseApplication.instance;
                // Three options keyed "-1", "0" and "1", each labelled from resources.
                return MapUtils.mapOf(new KotlinPair[]{pair5, pair6, new KotlinPair("1", (context24 != null ? context24 : null).getString(NPFog.d(2138596483)))});
            }
            case 13: {
                ActivityContext context25 = (ActivityContext) payload;
                Context context26 = BaseApplication.instance;
                if (context26 == null) {
                    context26 = null;
                }
                return context26.getString(NPFog.d(2138595373));
            }
            case 14: {
                ActivityContext context27 = (ActivityContext) payload;
                return new IconRes(56);
            }
            case 15: {
                ActivityContext context28 = (ActivityContext) payload;
                Context context29 = BaseApplication.instance;
                if (context29 == null) {
                    context29 = null;
                }
                return context29.getString(NPFog.d(2138596244));
            }
            case 16: {
                ActivityContext context30 = (ActivityContext) payload;
                Context context31 = BaseApplication.instance;
                if (context31 == null) {
                    context31 = null;
                }
                return context31.getString(NPFog.d(2138596566));
            }
            case 17: {
                ActivityContext context32 = (ActivityContext) payload;
                return BuildFlags.supported;
            }
            case 18: {
                LifecycleDispatcher.LifecycleListener it8 = (LifecycleDispatcher.LifecycleListener) payload;
                // Forwards the lifecycle creation event to the given listener.
                it8.onCreate();
                return UnitObject.instance;
            }
            case 19: {
                ActivityContext context33 = (ActivityContext) payload;
                UiUtils uiUtils = UiUtils.INSTANCE;
                Activity activity = context33.activity;
                Context context34 = BaseApplication.instance;
                if (context34 == null) {
                    context34 = null;
                }
                // Shows a resource message on the context's activity.
                UiUtils.showMessage(uiUtils, activity, context34.getString(NPFog.d(2138596350)));
                return UnitObject.instance;
            }
            case 20: {
                ActivityContext context35 = (ActivityContext) payload;
                ActivityActions actions = ActivityActions.INSTANCE;
                Activity activity = context35.activity;
                Prefs.Key key = Prefs.defaultKey;
                actions.getClass();
                boolean stateEnabled = DeviceProfileProvider.resolveUiConfig().phone;
                return UnitObject.instance;
            }
            case 21: {
                ActivityContext context36 = (ActivityContext) payload;
                Context context37 = BaseApplication.instance;
                if (context37 == null) {
                    context37 = null;
                }
                return context37.getString(NPFog.d(2138595460));
            }
            case 22: {
                ActivityContext context38 = (ActivityContext) payload;
                Context context39 = BaseApplication.instance;
                if (context39 == null) {
                    context39 = null;
                }
                return context39.getString(NPFog.d(2138596243));
            }
            case 23: {
                ActivityContext context40 = (ActivityContext) payload;
                Context context41 = BaseApplication.instance;
                if (context41 == null) {
                    context41 = null;
                }
                return context41.getString(NPFog.d(2138595479)).concat("");
            }
            case 24: {
                ActivityContext context42 = (ActivityContext) payload;
                // The result is false when the stereo option is one of the four side-by-side
                // values "sbs", "sbs_h", "sbs_l" or "sbs_s". It is true for any other value,
                // including null.
                String c = SettingsDefaults2.stereoModeOption.getValue();
                boolean sideBySide = false;
                if (c != null) {
                    switch (c) {
                        case "sbs":
                            sideBySide = true;
                            break;
                        case "sbs_h":
                            sideBySide = true;
                            break;
                        case "sbs_l":
                            sideBySide = true;
                            break;
                        case "sbs_s":
                            sideBySide = true;
                            break;
                        default:
                            break;
                    }
                }
                return Boolean.valueOf(!sideBySide);
            }
            case 25: {
                ActivityContext context43 = (ActivityContext) payload;
                // The stored count is read and cast to int, and the result is true for 0 or above.
                return Boolean.valueOf(((int) Prefs.countPref.get(true)) >= 0);
            }
            case 26: {
                ActivityContext context44 = (ActivityContext) payload;
                Context context45 = BaseApplication.instance;
                if (context45 == null) {
                    context45 = null;
                }
                return context45.getString(NPFog.d(2138595478));
            }
            case 27: {
                ActivityContext context46 = (ActivityContext) payload;
                // Available only when the context is neither disabled nor restricted.
                return Boolean.valueOf(!context46.disabled && !context46.restricted);
            }
            case 28: {
                ActivityContext context47 = (ActivityContext) payload;
                Context context48 = BaseApplication.instance;
                if (context48 == null) {
                    context48 = null;
                }
                return context48.getString(NPFog.d(2138597301));
            }
            default: {
                ActivityContext context49 = (ActivityContext) payload;
                Activity activity2 = context49.activity;
                // Runs the action carried in the context's payload against its activity, with no
                // extra argument.
                Extensions.runAction(context49.payload, activity2, null);
                return UnitObject.instance;
            }
        }
    }
}
