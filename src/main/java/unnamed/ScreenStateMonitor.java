/*
 * Registers one receiver for screen on, screen off and user present broadcasts on the application
 * context, and reads two flags that decide receiver tracking and export mode.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.WeakHashMap;

public final class ScreenStateMonitor {
    public boolean registered = false;
    public final WeakHashMap receiverMap = new WeakHashMap<>();
    public final ActionDispatchReceiver receiver = new ActionDispatchReceiver(this);
    public Context appContext;
    public boolean trackReceivers;

    public final synchronized void register(Context context) {
        // synchronized plus the registered flag make repeated calls return without registering
        // twice.
        if (registered) return;
        this.appContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        if (this.appContext == null) this.appContext = context;
        // Flags are initialised with the app context before either is read.
        FlagKeys.init(appContext);
        BooleanFlagDefinition flag = FlagKeys.trackScreenReceivers;
        StoreHolder holder = StoreHolder.INSTANCE;
        this.trackReceivers = (Boolean) holder.tertiaryStore.get(flag);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        BooleanFlagDefinition flag1 = FlagKeys.screenReceiverNotExported;
        // RECEIVER_NOT_EXPORTED is used only when the flag is set and the device runs API 33 or
        // later.
        if ((Boolean) holder.tertiaryStore.get(flag1) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.appContext.registerReceiver(receiver, filter);
        }
        this.registered = true;
    }

    public final synchronized void unregister(Context context, TrackedReceiver trackedReceiver) {
        // With tracking on, the receiver is only removed from receiverMap; otherwise it is
        // unregistered from the context.
        if (trackReceivers) {
            receiverMap.remove(trackedReceiver);
        } else {
            context.unregisterReceiver(trackedReceiver);
        }
    }
}
