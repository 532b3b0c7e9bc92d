/*
 * Passes one broadcast on to many receivers. It copies the monitor's receiver map while holding
 * the monitor's lock, then calls each matching receiver on that copy outside the lock.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Map;

/** ScreenStateMonitor's one registered receiver: hands each screen broadcast to the tracked receivers whose filter matches it. */
public final class ActionDispatchReceiver extends BroadcastReceiver {
    public final ScreenStateMonitor monitor;

    public ActionDispatchReceiver(ScreenStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<Map.Entry> entries;
        synchronized (monitor) {
            entries = new ArrayList<Map.Entry>(monitor.receiverMap.entrySet());
        }
        for (Map.Entry entry : entries) {
            Object filter = entry.getValue();
            // A value that is not an IntentFilter, such as null, skips this check, so its receiver
            // gets every broadcast.
            if (filter instanceof IntentFilter && !((IntentFilter) filter).hasAction(intent.getAction())) {
                continue;
            }
            ((BroadcastReceiver) entry.getKey()).onReceive(context, intent);
        }
    }
}
