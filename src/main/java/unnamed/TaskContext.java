package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * What the ad signal tasks share: the app's context, the executor they run on, the app's version
 * record (VersionCheckTask fills it), the advertising id client (made on first use while enabled)
 * and whether new checks may still be queued.
 */
public final class TaskContext {
    public final Context context;
    public final Context appContext;
    public final ExecutorService executor;
    /** The version record of the last check, null when it failed. */
    public volatile ProtoHolder versionInfo;
    /** The version check queued last, while it is queued or running. */
    public Future pendingCheck;
    /** New version checks are queued only while this is set. */
    public volatile boolean active = true;
    /** Whether the advertising id may be read. */
    public final boolean enabled;
    public volatile Object advertisingClient;

    public TaskContext(Context context, ExecutorService executor, boolean enabled) {
        this.context = context;
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
        this.executor = executor;
        this.enabled = enabled;
    }
}
