/*
 * Runs one of four jobs chosen by an integer kind, each reading a differently typed input. Kind 0
 * starts an ads session from a view task holder, and kind 1 looks up the app's package version and
 * passes it to SharedUtils.awaitResult. Kind 2 works out whether hardware acceleration is on for a
 * banner or native view, and any other kind reads two counters from preferences. Each case casts
 * the input without checking, so the input must match the kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Set;
import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    /**
     * Selects the branch in call; any value other than 0, 1 or 2, negatives included, takes the
     * default case.
     */
    public final int kind;
    public final Object input;

    public DispatchCallable(int kind, Object input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object call() {
        int k = this.kind;
        Object i = this.input;
        switch (k) {
            case 0: {
                ViewTaskHolder holder = (ViewTaskHolder) i;
                String a = holder.info.key;
                return new RequestWrapper(AdsSessionLauncher.initialize(holder.source, new MessageHolder(a)));
            }
            case 1: {
                Object result;
                Context context = (Context) i;
                // Any Throwable from the package lookup or from awaitResult yields null instead of
                // propagating.
                try {
                    PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    String a = context.getPackageName();
                    // The package name and its versionCode as a decimal string, for example "42",
                    // are passed on together with the context.
                    String b = Integer.toString(pi.versionCode);
                    result = SharedUtils.awaitResult(a, b, context);
                } catch (Throwable t) {
                    result = null;
                }
                return result;
            }
            case 2: {
                ViewTaskProvider m = (ViewTaskProvider) i;
                Set set = m.listeners;
                View container = m.container;
                BooleanFlagDefinition bannerFlag = FlagKeys.bannerHardwareAcceleration;
                StoreHolder store = StoreHolder.INSTANCE;
                HardwareAccelerationSignal achievementEvent;

                // The banner check wins when its flag is on, a container view exists and the
                // listener set includes "banner"; it then reads acceleration straight from the
                // view.
                if ((Boolean) store.tertiaryStore.getValue(bannerFlag) && container != null && set.contains("banner")) {
                    Boolean hardwareAccelerated = container.isHardwareAccelerated();
                    achievementEvent = new HardwareAccelerationSignal(hardwareAccelerated);
                } else {
                    BooleanFlagDefinition nativeFlag = FlagKeys.nativeHardwareAcceleration;
                    if ((Boolean) store.tertiaryStore.getValue(nativeFlag) && set.contains("native")) {
                        Context ctx = m.context;
                        // For native views only an Activity context can be inspected; any other
                        // context falls through to a signal holding null.
                        if (ctx instanceof Activity) {
                            Activity activity = (Activity) ctx;
                            Boolean b = null;
                            Window window = activity.getWindow();
                            // The window's layout flag is checked first, and only when it is
                            // absent does the code read the activity's manifest flag; if the
                            // activity info cannot be found, the value stays null.
                            if (window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0) {
                                b = Boolean.TRUE;
                            } else {
                                try {
                                    PackageManager pm = activity.getPackageManager();
                                    b = (pm.getActivityInfo(activity.getComponentName(), 0).flags & ActivityInfo.FLAG_HARDWARE_ACCELERATED) != 0;
                                } catch (PackageManager.NameNotFoundException e) {
                                    // activity info unavailable: leave the value unset
                                }
                            }
                            return new HardwareAccelerationSignal(b);
                        }
                    }
                    achievementEvent = new HardwareAccelerationSignal(null);
                }

                return achievementEvent;
            }
            default: {
                // Both counts are read from preferences under their own keys and handed to the
                // reporter unchanged.
                Context context = ((CrashCounterSource) i).context;
                int initCount = PrefsCounter.readCount(context, "init_without_write");
                int crashCount = PrefsCounter.readCount(context, "crash_without_write");
                return new CrashCountsReporter(initCount, crashCount);
            }
        }
    }
}
