/*
 * On any broadcast, schedules ItemCallback kind 1 with the constructor's context, at most once per
 * process, guarded by SharedUtils.initialized.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ContextReceiver extends BroadcastReceiver
{
    public final Context context;
    
    public ContextReceiver(final Context context) {
        this.context = context;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The stored context is used; the one passed to onReceive is ignored.
        final Context context2 = this.context;
        if (SharedUtils.initialized) {
            return;
        }
        SharedUtils.initialized = true;
        final SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
        TaskUtils.schedule2(new ItemCallback(1, context2));
    }
}
