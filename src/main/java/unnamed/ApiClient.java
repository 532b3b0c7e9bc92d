package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Google Play services API client that the app-set and sign-in clients build on
 * (Google Play services is not on this host): no client ever connects, so every call it is given
 * fails with status 17 (API unavailable), the status AppSetIdClientImpl gives when the service is
 * missing. It keeps the one pending task of its sign-in calls under its lock.
 */
public class ApiClient<O extends Api.ApiOptions> {
    /** Status code of an API that the device does not have. */
    public static final int API_UNAVAILABLE = 17;

    public final Context context;
    public final Api<O> api;
    public final O options;
    public final Settings settings;
    public final Object lock = new Object();
    public TaskCompletionSource pendingTask;

    public ApiClient(Context context, Api<O> api, O options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Runs a call on the connected client: none connects here, so the task fails at once. */
    public <T> Task<T> execute(int kind, TaskApiCall call) {
        return Tasks.forException(new StatusException(new Status(API_UNAVAILABLE, null)));
    }

    /** A call needs a connected client; none connects here. */
    public final void checkConnected() {
        throw new IllegalStateException("Not connected to Google Play services");
    }

    /** Fails the pending task, if any, with the given status code and forgets it. */
    public final void failPendingTask(int statusCode) {
        synchronized (this.lock) {
            TaskCompletionSource task = this.pendingTask;
            this.pendingTask = null;
            if (task != null) {
                task.trySetException(new StatusException(new Status(statusCode, null)));
            }
        }
    }

    /** How the client's calls are run; the default is the only one used. */
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
