package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

/** A Play services client that ServiceConnectionCallbacks hands the connected service of. */
public final class ServiceWrapper {
    public final BaseGmsClient client;

    public ServiceWrapper(BaseGmsClient client) {
        this.client = client;
    }
}
