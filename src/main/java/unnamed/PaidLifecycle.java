/*
 * Provides one shared IdLifecycle built with fixed preference names, created lazily on the first
 * request.
 */
package unnamed;

import android.content.Context;

public final class PaidLifecycle extends IdLifecycle {
    public static PaidLifecycle instance;

    public PaidLifecycle(Context context, String sharedPrefsPackage, String sharedPrefsKey, String returnCodeKey) {
        super(context, sharedPrefsPackage, sharedPrefsKey, returnCodeKey);
    }

    public static final PaidLifecycle getInstance(Context context){
        // Locking on the class keeps concurrent first calls from creating two instances, and only
        // the first caller's context is used.
        synchronized (PaidLifecycle.class) {
            if (instance == null) {
                instance = new PaidLifecycle(context, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
            }
            return instance;
        }
    }
}
