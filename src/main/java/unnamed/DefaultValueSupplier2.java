/*
 * Returns a value picked by the index fixed at construction: twenty-six numbered kinds plus a
 * default that catches every other index. Kinds give string resources, decoded labels, rule and
 * action tables, a channel lookup map, a memory budget or a background executor, or they run a
 * side effect and return UnitObject.instance. The map, SparseArray, rule list and executor are
 * built anew on each invoke, so a caller that needs one shared instance must keep the first
 * result.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import unnamed.ChannelListManager.ChannelIndex;

public final class DefaultValueSupplier2 implements Action {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int index;

    public DefaultValueSupplier2(int i) {
        this.index = i;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        Object active;
        boolean z = true;
        switch (this.index) {
            case 0:
                return ChannelCategory.values();
            case 1:
                return ValueFactory.decode(2);
            case 2:
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                // Yields true only when the resolved UI config is enabled and the app's night-mode
                // bits equal UI_MODE_NIGHT_YES; if either condition fails, z becomes false.
                if (!DeviceProfileProvider.resolveUiConfig().enabled || (NetworkUtils.getApp().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 3:
                // Each Rule wraps one or two actions; Arrays.asList gives a fixed-size list, so
                // callers can replace rules but not add or remove them.
                return Arrays.asList(new HintProvider2.Rule(new ConfigInvoker(9)), new HintProvider2.Rule(new ActionDispatcher7(4)), new HintProvider2.Rule(new SwitchFunction5(5)), new HintProvider2.Rule(new ActionDispatcher3(7), new ActionDispatcher4(8)), new HintProvider2.Rule(new ActionDispatcher2(8), new SettingsFunction(8)), new HintProvider2.Rule(new SwitchFunction7(6)), new HintProvider2.Rule(new SwitchFunction3(8)), new HintProvider2.Rule(new SwitchLambda2(6), new SwitchLambda3(10)), new HintProvider2.Rule(new ActionDispatcher6(6), new ActionDispatcher8(8)));
            case 4:
                // Clears the shared optionBigF reference as a side effect; the returned unit
                // object carries no data.
                SettingsDefaults2.optionBigF.set(null);
                return UnitObject.instance;
            case 5:
                return Integer.valueOf(1080);
            case 6:
                return BaseApplication.appContext.getString(appnovatica.stbp.R.string.menu_tv_guide);
            case 7:
                // Indexes each entry under both its name and its alias, skipping null keys and
                // keeping first-seen key order. Entries that share a key share one list, and an
                // entry whose name equals its alias appears twice in it. For example, A(name "x",
                // alias "y") and B(name "y") give {x:[A], y:[A,B]}.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (ChannelIndex.Entry entry : (Iterable<ChannelIndex.Entry>) ChannelIndex.Entry.entries) {
                    String str = entry.name;
                    if (str != null) {
                        Object obj = linkedHashMap.get(str);
                        if (obj == null) {
                            obj = new ArrayList();
                            linkedHashMap.put(str, obj);
                        }
                        ((ArrayList) obj).add(entry);
                    }
                    String str2 = entry.alias;
                    if (str2 != null) {
                        Object obj2 = linkedHashMap.get(str2);
                        if (obj2 == null) {
                            obj2 = new ArrayList();
                            linkedHashMap.put(str2, obj2);
                        }
                        ((ArrayList) obj2).add(entry);
                    }
                }
                return linkedHashMap;
            case 8:
                new ReportSender().sendEvent(EventNames.decode(1), EmptyAttributes.instance, null);
                return UnitObject.instance;
            case 9:
                return BaseApplication.appContext.getString(appnovatica.stbp.R.string.menu_exit);
            case 10:
                return new SparseArray();
            case 11:
                return new KotlinPair(StringTable26.getString(2), Integer.valueOf(appnovatica.stbp.R.style.Palette_BlueGrayTransparent));
            case 12:
                Context appContext = BaseApplication.appContext;
                ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                long j = memoryInfo.totalMem;
                int i2 = activityManager.getLargeMemoryClass();
                // Caps the budget at the smallest of a third of the large heap class, a sixteenth
                // of total RAM and 144 MiB; the long multiply avoids int overflow. Example: class
                // 512 gives 178956970 and 2 GiB of RAM gives 134217728, so 134217728 wins, and a
                // low-RAM device halves it to 67108864.
                long min = Math.min(Math.min((i2 * 1048576L) / 3L, j / 16), 150994944L);
                if (activityManager.isLowRamDevice()) {
                    return Long.valueOf(min / 2);
                }
                return Long.valueOf(min);
            case 13:
                return BaseApplication.appContext.getString(appnovatica.stbp.R.string.player_panel_favorite);
            case 14:
                return BaseApplication.appContext.getString(appnovatica.stbp.R.string.player_panel_cast);
            case 15:
                return StringJoiner.concatFour(BaseApplication.appContext.getString(appnovatica.stbp.R.string.pla_menu_type_grid), " (", BaseApplication.appContext.getString(appnovatica.stbp.R.string.pos_center_center), ")");
            case 16:
                return StringTable20.getString(4);
            case 17:
                return StringTable20.getString(4);
            case 18:
                // A value stored under "archive" in the shared map overrides the resource label;
                // only a null lookup falls back to the resource.
                active = BaseApplication.sharedMap.get("archive");
                if (active == null) {
                    return BaseApplication.appContext.getString(appnovatica.stbp.R.string.menu_archive);
                }
                return active;
            case 19:
                return LabelProvider1.decode(3);
            case 20:
                return LabelProvider2.decode(3);
            case 21:
                return MapUtils.ofEntries(new KotlinPair(LabelProvider3.decode(1), new DeferredValueTask(28)), new KotlinPair(LabelProvider4.decode(4), new ValueSupplier2(21)), new KotlinPair(LabelProvider5.decode(4), new ProvisionFactory(21)), new KotlinPair(StringDecoder29.decodeString(1), new ConfigSupplier(19)));
            case 22:
                // Picks the LabelProvider6 label only when the global disabled flag is off and the
                // current UI config is not enabled; otherwise it returns the LabelProvider3 label,
                // the same one kind 21 uses as a map key.
                return !AppGlobals.disabledFlag && !DeviceProfileProvider.currentUiConfig().enabled ? LabelProvider6.decode(3) : LabelProvider3.decode(1);
            case 23:
                return LabelProvider7.decode(4);
            case 24:
                return Boolean.TRUE;
            case 25:
                // One worker with an unbounded queue runs tasks in submit order; letting the core
                // thread time out means it exits after 30 idle seconds and is recreated for the
                // next task.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue());
                threadPoolExecutor.allowCoreThreadTimeOut(true);
                return threadPoolExecutor;
            default:
                // Reached for any index outside 0 to 25, negatives included.
                return BaseApplication.appContext.getString(appnovatica.stbp.R.string.vod_play_restart);
        }
    }

    /**
     * The text action that kind 21 maps LabelProvider4's label to. It shares its name with the ad
     * SDK's ValueSupplier2 interface but is another class; the tree gives no text for it, so like a
     * hidden string it shows its own name and kind (as SwitchFunction7 does).
     */
    public static final class ValueSupplier2 implements Action {
        public final int kind;

        public ValueSupplier2(int kind) {
            this.kind = kind;
        }

        @Override
        public final Object invoke() {
            // Kind 21 yields "ValueSupplier2.21".
            return "ValueSupplier2." + kind;
        }
    }
}
