/*
 * Holds every argument needed for one mediation ad load and, when run, passes all seven unchanged
 * and in constructor order to the static MediationServiceImpl.g. This lets the load be queued and
 * executed later on whichever thread runs it.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.j5;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.h;
import com.applovin.impl.x4;

import java.util.concurrent.atomic.AtomicLong;

public final class AdLoadRunnable implements Runnable {
    public final Activity activity;
    public final MaxAdapterParametersImpl adapterParams;
    public final x4 adUnit;
    public final j5 adSpec;
    public final h listener;
    public final MediationServiceImpl service;
    /**
     * The same AtomicLong object is kept rather than its value, so g sees whatever the counter
     * holds when run() executes, not when the task was built.
     */
    public final AtomicLong requestId;

    public AdLoadRunnable(MediationServiceImpl service, x4 adUnit, h listener, AtomicLong requestId, MaxAdapterParametersImpl adapterParams, j5 adSpec, Activity activity) {
        this.service = service;
        this.adUnit = adUnit;
        this.listener = listener;
        this.requestId = requestId;
        this.adapterParams = adapterParams;
        this.adSpec = adSpec;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediationServiceImpl.g(this.service, this.adUnit, this.listener, this.requestId, this.adapterParams, this.adSpec, this.activity);
    }
}
