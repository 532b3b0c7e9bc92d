/*
 * Supplies battery state as signal type 14: getSignal submits a BatteryTask to the injected
 * executor and returns its future, while getBatteryIntent reads the current battery-changed
 * broadcast from the context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class BatteryStatusProvider implements SignalSource {
    public final ListeningExecutor taskFactory;
    public final Context context;

    public BatteryStatusProvider(Context context, ListeningExecutor taskFactory) {
        this.taskFactory = taskFactory;
        this.context = context;
    }

    @Override
    public int getSignalType() {
        return 14;
    }

    @Override
    public ListenableFuture2 getSignal() {
        return this.taskFactory.submit(new BatteryTask(this, 0));
    }

    public final Intent getBatteryIntent() {
        Intent intentRegisterReceiver;
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        boolean useReceiverFlags = (Boolean) StoreHolder.INSTANCE.tertiaryStore.resolveFlag(FlagKeys.BATTERY_RECEIVER_FLAGS);

        // The not-exported flag is passed only when the feature flag is on and the device runs API
        // 33 (Tiramisu) or later, the level that defines RECEIVER_NOT_EXPORTED; every other case
        // uses the two-argument form.
        if (useReceiverFlags && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intentRegisterReceiver = this.context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            return intentRegisterReceiver;
        }

        // With a null receiver nothing stays registered; the call only returns the current sticky
        // battery intent, or null if none has been sent.
        intentRegisterReceiver = this.context.registerReceiver(null, intentFilter);
        return intentRegisterReceiver;
    }
}
