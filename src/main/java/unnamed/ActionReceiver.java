/*
 * Broadcast receiver that forwards every received intent to its owner's onReceived callback,
 * ignoring both the context and the intent's contents.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver {
    public ActionReceiver(ActionOwner actionOwner) {
        super();
        owner = actionOwner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        owner.onReceived();
    }

    public final ActionOwner owner;
}
