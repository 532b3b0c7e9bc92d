package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ad SDK's internals: a Play services client's state as its callers read it:
 * the context and serial executor that AdSdkInitializer.onSuccess uses, and the connection state,
 * locks, handler and bound service that GmsServiceConnection updates. It binds to nothing.
 */
public final class ServiceClient {
    public final Context context;
    public final SerialExecutor executor;
    public final Object stateLock = new Object();
    public final Object serviceLock = new Object();
    public final AtomicInteger requestCounter = new AtomicInteger();
    public final Handler handler;
    public int connectionState = 1;
    public boolean restartRequested;
    public Object service;

    public ServiceClient(Context context, SerialExecutor executor) {
        this.context = context;
        this.executor = executor;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
