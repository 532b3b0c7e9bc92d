/*
 * Holds three objects and a selector so one Runnable class can defer either of two static calls:
 * kind 0 passes them to MaxAdViewImpl.m and any other kind to com.applovin.impl.mediation.h.m,
 * each with its own casts.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class DispatchRunnable5 implements Runnable {
    public final Object target;
    public final Object adView;
    public final Object argument;
    public final int kind;

    /**
     * The parameters arrive as target, argument, adView, and run forwards them in that same order,
     * so for non-zero kinds the field named adView must hold the Activity.
     */
    public DispatchRunnable5(Object target, Object argument, Object adView, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.adView = adView;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.adView;
        Object second = this.argument;
        Object first = this.target;
        switch (kind) {
            case 0:
                MaxAdViewImpl.m((MaxAdViewImpl) first, (com.applovin.impl.mediation.ads.a.a_2) second, (com.applovin.impl.i) third);
                return;
            default:
                com.applovin.impl.mediation.h.m((com.applovin.impl.mediation.h) first, (MaxAdapterResponseParameters) second, (Activity) third);
                return;
        }
    }
}
