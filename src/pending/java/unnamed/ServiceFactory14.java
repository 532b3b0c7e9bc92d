package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.Set;

/**
 * A provider whose result depends on factoryId, which is fixed at construction. Each case fetches
 * its single dependency from the shared provider and casts it. Ids 0, 1 and 4 wrap the dependency
 * in an Adapter with an executor, 2 returns a set built from the sink and the shared executor, 3
 * creates a connection client, and 5 returns a MediaBuilder. Every other id returns a
 * LazyFutureHolder. A provider value of the wrong type throws ClassCastException from the cast.
 */
public final class ServiceFactory14 implements Provider2 {
    public final int factoryId;
    public final DependencyProvider2 provider;

    public ServiceFactory14(DependencyProvider2 dependencyProvider, int targetFactoryId) {
        this.factoryId = targetFactoryId;
        this.provider = dependencyProvider;
    }

    @Override
    public final Object get() {
        switch (this.factoryId) {
            case 0: {
                PrimaryListener service = (PrimaryListener)this.provider.get();
                // Case 0 uses the alternate executor, and it is the only case that skips
                // requireReturn on its executor.
                Executor2 executor = ServiceExecutors.alternate;
                return new Adapter(service, executor);
            }
            case 1: {
                LoadListener service = (LoadListener)this.provider.get();
                Executor2 executor = ServiceExecutors.shared;
                TinkKeyHelper.requireReturn(executor);
                return new Adapter(service, executor);
            }
            case 2: {
                EventSink context = (EventSink)this.provider.get();
                Executor2 executor2 = ServiceExecutors.shared;
                TinkKeyHelper.requireReturn(executor2);
                Set set = MiscUtil.singletonSet(context, executor2);
                TinkKeyHelper.requireReturn(set);
                return set;
            }
            case 3: {
                return this.createClient();
            }
            case 4: {
                SignalListener service = (SignalListener)this.provider.get();
                Executor2 executor = ServiceExecutors.shared;
                TinkKeyHelper.requireReturn(executor);
                return new Adapter(service, executor);
            }
            case 5: {
                TrackingClient service = (TrackingClient)this.provider.get();
                return new MediaBuilder(service);
            }
            // Any id outside 0 to 5 lands here, negative ids included.
            default: {
                Executor2 executor = ServiceExecutors.shared;
                TinkKeyHelper.requireReturn(executor);
                TestModeSetter context = (TestModeSetter)this.provider.get();
                return new LazyFutureHolder(executor, context);
            }
        }
    }

    public AdServiceConnection createClient() {
        DependencyProvider2 contextProvider = this.provider;
        // The provider must be a ContextProvider2 here, or the cast fails.
        Context context = ((ContextProvider2)contextProvider).getContext();

        AdServiceConnection connection = new AdServiceConnection();
        // The state is set to 1 before the client is built, and the connection is passed as both
        // of the client's callback arguments.
        connection.state = 1;

        App runtime = App.instance;
        // App.instance must already be set, because its looper source supplies the client's
        // looper.
        Looper looper = runtime.looperSource.getLooper();

        connection.client = new AdRequestServiceClient(context, looper, connection, connection);

        return connection;
    }
}
