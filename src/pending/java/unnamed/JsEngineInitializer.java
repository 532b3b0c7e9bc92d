/*
 * Starts an engine initialization task when called and returns the context that tracks it. call()
 * builds a RequestContext2 from this object. Then, while holding that context's lock, it reads the
 * script flag string from the tertiary store, packs it with the context's request builder, two
 * slot configs, result handler, version info and scale into an InitTask, submits that on
 * DefaultAuthority.EXECUTOR, and chains InitCallback to run on the context's executor. The chained
 * future is stored in engineFuture and registered with TaskLogger under a fixed name.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class JsEngineInitializer implements Callable {
    public final Context context;
    public final Executor executor;
    public final RequestWrapper settings;
    public final VersionInfo listener;
    public final ResultHandler scriptLoader;
    public final Storage version;
    public final StorageSettings storage;
    public final TrackingClient cacheStore;
    public final Scale jsEnv;
    public final ClickUrlDecorator logger;

    public JsEngineInitializer(final Context context, final Executor executor, final RequestWrapper settings, final VersionInfo listener, final ResultHandler scriptLoader, final Storage version, final StorageSettings storage, final TrackingClient cacheStore, final Scale jsEnv, final ClickUrlDecorator logger) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        this.listener = listener;
        this.scriptLoader = scriptLoader;
        this.version = version;
        this.storage = storage;
        this.cacheStore = cacheStore;
        this.jsEnv = jsEnv;
        this.logger = logger;
    }

    @Override
    public final Object call() throws Exception {
        // The context is built from this object, and its fields supply the InitTask arguments read
        // below.
        final RequestContext2 requestContext2 = new RequestContext2(this);
        // engineFuture is assigned while this lock is held.
        synchronized (requestContext2) {
            final StringFlagParameter scriptFlag = FlagKeys.SCRIPT_FLAG;
            final String s = (String)StoreHolder.INSTANCE.tertiaryStore.get(scriptFlag);
            final RequestBuilder requestBuilder = requestContext2.requestBuilder;
            final BatchSlotConfig firstSlotConfig = requestContext2.firstSlotConfig;
            final BatchSlotConfig secondSlotConfig = requestContext2.secondSlotConfig;
            final ResultHandler resultHandler = requestContext2.resultHandler;
            final VersionInfo versionInfo = requestContext2.versionInfo;
            final Scale scale = requestContext2.scale;
            final Callable callable = new InitTask(requestBuilder, firstSlotConfig, secondSlotConfig, resultHandler, versionInfo, scale, s);
            final Executor executor = DefaultAuthority.EXECUTOR;
            // InitCallback is built around the same context object that the task was set up from.
            final InitCallback initCallback = new InitCallback(1, requestContext2);
            String s2 = "NativeJavascriptExecutor.initializeEngine";
            TaskLogger.registerTask(requestContext2.engineFuture = FutureSteps.then(FutureSteps.submit(callable, executor), initCallback, requestContext2.executor), s2);
        }
        // The context is returned without waiting on engineFuture.
        return requestContext2;
    }
}
