/*
 * Tracks as a Boolean constraint state whether device storage is not low, from the system's
 * storage-low and storage-OK broadcasts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class StorageNotLowTracker extends androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker {
    static {
        Log2.createTag("StorageNotLowTracker");
    }

    public StorageNotLowTracker(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor contextConfig) {
        super(context, contextConfig);
    }

    @Override
    public final Object readSystemState() {
        // Registering a null receiver only returns the current sticky broadcast that matches the
        // filter. No sticky intent, or one without an action, counts as storage OK (TRUE); LOW
        // gives FALSE, OK gives TRUE, and any other action gives null.
        Intent registerReceiver = getAppContext().registerReceiver(null, getIntentFilter());
        if (registerReceiver == null || registerReceiver.getAction() == null) {
            return Boolean.TRUE;
        }
        String action = registerReceiver.getAction();
        if (action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
            return Boolean.FALSE;
        }
        if (!action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
            return null;
        }
        return Boolean.TRUE;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.DEVICE_STORAGE_OK");
        intentFilter.addAction("android.intent.action.DEVICE_STORAGE_LOW");
        return intentFilter;
    }

    @Override
    public final void onBroadcastReceive(Intent intent) {
        // Later broadcasts update the state the same way; an intent with no action or with another
        // action leaves it unchanged.
        if (intent.getAction() == null) {
            return;
        }
        Log2 logger = Log2.get();
        intent.getAction();
        logger.debug();
        String action2 = intent.getAction();
        if (action2.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
            setState(Boolean.FALSE);
        } else if (action2.equals("android.intent.action.DEVICE_STORAGE_OK")) {
            setState(Boolean.TRUE);
        }
    }
}
