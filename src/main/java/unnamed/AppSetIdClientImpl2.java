/*
 * Supplies the app set ID by wrapping an AppSetIdClientImpl built with the shared ApiAvailability
 * instance and attaching one process-wide AppSetIdStorage. getAppSetIdInfo chains the client's
 * task into a MultiRoleHolder continuation that is given this object, and with it the public
 * client and storage fields.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

public final class AppSetIdClientImpl2 implements AppSetIdClient {
    public final AppSetIdClientImpl client;
    public final AppSetIdStorage storage;

    public AppSetIdClientImpl2(Context context) {
        ApiAvailability availability = ApiAvailability.INSTANCE;
        this.client = new AppSetIdClientImpl(context, availability);
        AppSetIdStorage appSetIdStorage;
        // Creates the storage lazily under the class lock, so concurrent constructors share one
        // instance; it is built from the application context rather than the caller's context.
        synchronized (AppSetIdStorage.class) {
            if (AppSetIdStorage.instance == null) {
                AppSetIdStorage.instance = new AppSetIdStorage(context.getApplicationContext());
            }
            appSetIdStorage = AppSetIdStorage.instance;
        }
        this.storage = appSetIdStorage;
    }

    @Override // com.google.android.gms.appset.AppSetIdClient
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        return this.client.getAppSetIdInfo().continueWithTask(new MultiRoleHolder(this));
    }
}
