/*
 * Holds every dependency that a web view ad is built from, as public final fields fixed at
 * construction: the Android context and window manager, request and version data, executors,
 * network and tracking clients, storage, flags, scale and the click URL decorator. Nothing here
 * computes anything, and ParamsWithExecutor carries the object together with an executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** What the ad SDK's web view ads are built from (AdComponentFactory2 gathers it from the graph). */
public final class Params {
    public final Context context;
    public final WindowManager windowManager;
    public final RequestWrapper requestWrapper;
    public final VersionInfo versionInfo;
    public final ResultHandler resultHandler;
    public final Policy policy;
    public final ListeningExecutor authority;
    public final AdRequestOptions requestOptions;
    public final NetworkClient networkClient;
    public final ContentSourceFactory contentSourceFactory;
    /**
     * Three execution sources are kept apart: the listening executor in authority, this scheduled
     * executor and the thread pool below. Nothing in this class ties a task to one of them.
     */
    public final ScheduledExecutorService scheduledExecutor;
    public final TrackingClient trackingClient;
    public final Storage storage;
    public final ThreadPool threadPool;
    public final FlagSet flagSet;
    public final Scale scale;
    public final ClickUrlDecorator decorator;

    /**
     * Stores each of the seventeen arguments in field order, without checks, so a null argument
     * becomes a null field.
     */
    public Params(Context context, WindowManager windowManager, RequestWrapper requestWrapper, VersionInfo versionInfo, ResultHandler resultHandler, Policy policy, ListeningExecutor authority, AdRequestOptions requestOptions, NetworkClient networkClient, ContentSourceFactory contentSourceFactory, ScheduledExecutorService scheduledExecutor, TrackingClient trackingClient, Storage storage, ThreadPool threadPool, FlagSet flagSet, Scale scale, ClickUrlDecorator decorator) {
        this.context = context;
        this.windowManager = windowManager;
        this.requestWrapper = requestWrapper;
        this.versionInfo = versionInfo;
        this.resultHandler = resultHandler;
        this.policy = policy;
        this.authority = authority;
        this.requestOptions = requestOptions;
        this.networkClient = networkClient;
        this.contentSourceFactory = contentSourceFactory;
        this.scheduledExecutor = scheduledExecutor;
        this.trackingClient = trackingClient;
        this.storage = storage;
        this.threadPool = threadPool;
        this.flagSet = flagSet;
        this.scale = scale;
        this.decorator = decorator;
    }
}
