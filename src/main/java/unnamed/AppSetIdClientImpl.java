/*
 * Fetches app set ID info through a task-based API call, using an Api descriptor built once in the
 * static initializer. Each call first checks availability against a minimum version. The call runs
 * only if that check returns 0; otherwise an already failed task is returned.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdClientImpl extends ApiClient<Api.ApiOptions.NoOptions> implements AppSetIdClient {
    public static final Api<Api.ApiOptions.NoOptions> API;
    public final Context context;
    public final AvailabilityChecker availability;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        BaseHuddleClient baseHuddleClient = new BaseHuddleClient();
        API = new Api<>("AppSet.API", baseHuddleClient, clientKey);
    }

    public AppSetIdClientImpl(Context context, AvailabilityChecker availabilityChecker) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, ApiClient.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availabilityChecker;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Any nonzero result from the check skips the remote call entirely.
        if (this.availability.checkAvailability(212800000, this.context) == 0) {
            TaskApiCall.Builder builder = TaskApiCall.builder();
            builder.features = new Feature[]{zze.zza};
            builder.method = new MultiTypeHandler(this);
            builder.autoResolve = false;
            builder.methodKey = 27601;
            return execute(0, builder.build());
        }
        // The failure is a StatusException carrying status code 17, delivered through the task
        // rather than thrown.
        return Tasks.forException(new StatusException(new Status(17, null)));
    }
}
