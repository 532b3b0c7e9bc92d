/*
 * Holds the context, connector and settings for a connection along with two receivers, one built
 * with true and one with false, each pointing back to this controller.
 */
package unnamed;

import android.content.Context;

public final class ConnectionController {
    public final Context context;
    public final CallbackAdapter2 connector;
    public final PurchaseBroadcastActions settings;
    public final ConnectionReceiver enabledReceiver;
    public final ConnectionReceiver disabledReceiver;
    public boolean initialized;
    public ImmutableHashSet state;

    public ConnectionController(Context context, CallbackAdapter2 connector, BillingEventLogger settings) {
        int flags = ImmutableHashSet.FLAGS;
        // state starts as the empty set; initialized keeps its default of false.
        state = RegularImmutableHashSet.EMPTY;
        this.context = context;
        this.connector = connector;
        this.settings = settings;
        enabledReceiver = new ConnectionReceiver(this, true);
        disabledReceiver = new ConnectionReceiver(this, false);
    }
}
