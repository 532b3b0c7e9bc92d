/*
 * Holds what is needed to reach the overlay service: the context, the intent, the tag
 * "OverlayDisplayService", a death recipient and state for the binder, the connection, the running
 * flag and pending work. post2 wraps a runnable in DispatchRunnable12 and posts it to the Handler
 * obtained from the EventProvider built by lazyOf.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.util.ArrayList;

public final class OverlayServiceBinder {
    public final Intent intent;
    public final ServiceLogger listener;
    public final DeathRecipientImpl callbacks;
    public final Context context;
    public final String serviceTag;
    public final EventProvider handler;
    public OverlayService binder;
    public OverlayConnection connection;
    public boolean running;
    public final ArrayList pending = new ArrayList();

    public OverlayServiceBinder(Context context, ServiceLogger listener, Intent intent) {
        this.context = context;
        this.listener = listener;
        this.serviceTag = "OverlayDisplayService";
        this.intent = intent;
        this.handler = EventProvider.lazyOf(new EncodingTables(15));
        this.callbacks = new DeathRecipientImpl(this);
    }

    public final void post2(Runnable runnable) {
        ((Handler) this.handler.get()).post(new DispatchRunnable12(this, 2, runnable));
    }
}
