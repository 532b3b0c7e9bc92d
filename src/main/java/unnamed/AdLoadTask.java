/*
 * Captures six values at construction so that a later run, on whatever thread executes this
 * Runnable, forwards them unchanged to a static applovin mediation call.
 */
package unnamed;

import com.applovin.mediation.MaxAdFormat;

public final class AdLoadTask implements Runnable {
    public final MaxAdFormat adFormat;
    public final String adUnitId;
    public final String extra;
    public final String placement;
    public final com.applovin.impl.sdk.l sdk;
    public final String zoneId;

    public AdLoadTask(String adUnitId, String zoneId, MaxAdFormat adFormat, String placement, com.applovin.impl.sdk.l sdk, String extra) {
        this.adUnitId = adUnitId;
        this.zoneId = zoneId;
        this.adFormat = adFormat;
        this.placement = placement;
        this.sdk = sdk;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Arguments go in the same order the constructor takes them, with sdk fifth and extra
        // last.
        com.applovin.impl.mediation.ads.a.b(this.adUnitId, this.zoneId, this.adFormat, this.placement, this.sdk, this.extra);
    }
}
