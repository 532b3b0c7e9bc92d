/*
 * Holds a flag, an ad request listener and an ad unit id so that a later run, on whatever thread
 * or handler receives this task, passes all three unchanged to x2.l.
 */
package unnamed;

import com.applovin.mediation.MaxAdRequestListener;

public final class AdRequestTask implements Runnable {
    public final boolean enabled;
    public final MaxAdRequestListener listener;
    public final String adUnitId;

    public AdRequestTask(boolean z, MaxAdRequestListener maxAdRequestListener, String str) {
        this.enabled = z;
        this.listener = maxAdRequestListener;
        this.adUnitId = str;
    }

    @Override
    public final void run() {
        MaxAdRequestListener maxAdRequestListener = this.listener;
        String str = this.adUnitId;
        com.applovin.impl.x2.l(this.enabled, maxAdRequestListener, str);
    }
}
