/*
 * Reacts to the death of a bound service's binder by logging the holder's service tag and emptying
 * its pending collection, under a lock on that collection itself.
 */
package unnamed;

import android.os.IBinder;

public final class DeathRecipientImpl implements IBinder.DeathRecipient {
	public final OverlayServiceBinder holder;

	public DeathRecipientImpl(OverlayServiceBinder holder) {
		this.holder = holder;
	}

	@Override
	public final void binderDied() {
		OverlayServiceBinder serviceBinder = holder;
		serviceBinder.listener.log("%s : Binder has died.", new Object[]{serviceBinder.serviceTag});
		synchronized (serviceBinder.pending) {
			serviceBinder.pending.clear();
		}
	}
}
