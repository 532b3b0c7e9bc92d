/*
 * Defers one call: the constructor captures an adapter, response parameters, an ad format and an
 * activity, and run passes all four, in that order, to the static method g on the adapter's class.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class AdLoadRunnable2 implements Runnable {
    public final com.applovin.impl.mediation.h adapter;
    public final MaxAdapterResponseParameters responseParameters;
    public final MaxAdFormat adFormat;
    public final Activity activity;

    public AdLoadRunnable2(com.applovin.impl.mediation.h adapter, MaxAdapterResponseParameters responseParameters, MaxAdFormat adFormat, Activity activity) {
        this.adapter = adapter;
        this.responseParameters = responseParameters;
        this.adFormat = adFormat;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The fields are final and set only in the constructor, so every run repeats the call with
        // the same four values.
        com.applovin.impl.mediation.h.g(this.adapter, this.responseParameters, this.adFormat, this.activity);
    }
}
