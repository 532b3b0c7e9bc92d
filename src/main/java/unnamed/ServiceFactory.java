/*
 * A Provider2 that builds a service object on each get(). Its stored kind selects one of seven
 * branches, and each branch assembles its object from the stored dependency and provider. Most
 * branches read further providers, pick an executor from ServiceExecutors, and wrap the parts in a
 * newly constructed object. Kinds 4 and 5 also read an integer timeout from FlagRegistry and wrap
 * a signal source in a TimeoutDecorator. Kind 3 returns the set produced by SetModule instead of
 * building one here.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements Provider2 {
    public final Object dependency;
    public final Provider2 provider;

    /**
     * Kinds 0 to 5 have their own branches, and every other value, including 6, falls to the
     * default branch in get().
     */
    public ServiceFactory(Object dependency, Provider2 provider, int kind) {
        this.kind = kind;
        this.dependency = dependency;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider2 provider = this.provider;
        Object dependency = this.dependency;
        switch (kind) {
            case 0: {
                // Here the dependency is an OptionalValue holding a Context, and the provider is a
                // ServiceFactory10 whose second and first parts supply the params source and
                // options.
                Context context = (Context) ((OptionalValue) dependency).value;
                ServiceFactory10 factory = (ServiceFactory10) provider;
                ParamsSource source = (ParamsSource) factory.second.get();
                ParamsOptions options = (ParamsOptions) ((EventProvider) factory.first).get();
                ServiceParams params = new ServiceParams(source, options);
                return new ContextBoundService(context, params);
            }
            case 1: {
                RequestInfo info = (RequestInfo) ((EventProvider) dependency).get();
                RequestHandler handler = (RequestHandler) ((EventProvider) provider).get();
                BooleanFlagDefinition flaggedFlag = FlagKeys.flaggedExecutorEnabled;
                FlagRegistry flagService = FlagRegistry.instance;
                Executor2 executor;
                // flaggedExecutorEnabled takes priority over clientExecutorEnabled. For example,
                // with the first flag false and the second true, clientExecutor is used; with both
                // false, defaultExecutor is used.
                if ((Boolean) flagService.store.get(flaggedFlag)) {
                    executor = ServiceExecutors.flaggedExecutor;
                } else {
                    BooleanFlagDefinition clientFlag = FlagKeys.clientExecutorEnabled;
                    if ((Boolean) flagService.store.get(clientFlag)) {
                        executor = ServiceExecutors.clientExecutor;
                    } else {
                        executor = ServiceExecutors.defaultExecutor;
                    }
                }
                TinkKeyHelper.requireReturn(executor);
                String requestId = info.requestId;
                return new RequestTask(requestId, handler, executor);
            }
            case 2: {
                WorkSource work = (WorkSource) ((EventProvider) dependency).get();
                // Unlike the other branches, the provider itself yields the Executor directly,
                // with no EventProvider cast.
                Executor executor = (Executor) provider.get();
                return new ExecutingWork(work, executor);
            }
            case 3: {
                SetInput input = (SetInput) ((EventProvider) provider).get();
                // The roles are reversed here: the dependency is the module that builds the set,
                // and the provider supplies its input.
                Set set = ((SetModule) dependency).provide(input);
                TinkKeyHelper.requireReturn(set);
                return set;
            }
            case 4: {
                SignalSource source = ((SignalFactory) dependency).create();
                ScheduledExecutorService service = (ScheduledExecutorService) provider.get();
                IntFlag flag = FlagKeys.SIGNAL_TIMEOUT;
                // The flag's Integer is widened to long unchanged; for example, a stored 500 gives
                // a timeout of 500.
                long timeout = ((Integer) FlagRegistry.instance.store.get(flag)).intValue();
                return new TimeoutDecorator(source, timeout, service);
            }
            case 5: {
                ContextModule module = (ContextModule) dependency;
                // Builds the signal source directly on the client executor, then wraps it like
                // kind 4 but under a different timeout flag.
                Executor2 executor = ServiceExecutors.clientExecutor;
                TinkKeyHelper.requireReturn(executor);
                Context context = module.contextProvider.getContext();
                ContextSignalSource source = new ContextSignalSource(context, executor);
                ScheduledExecutorService service = (ScheduledExecutorService) provider.get();
                IntFlag flag = FlagKeys.contextSignalTimeout;
                long timeout = ((Integer) FlagRegistry.instance.store.get(flag)).intValue();
                return new TimeoutDecorator(source, timeout, service);
            }
            default: {
                // Reached for kind 6 and any other unlisted kind. It builds a ContextTask on the
                // client executor.
                Context context = ((ContextProvider2) dependency).getContext();
                TaskDependency taskDependency = (TaskDependency) ((EventProvider) provider).get();
                Executor2 executor = ServiceExecutors.clientExecutor;
                TinkKeyHelper.requireReturn(executor);
                return new ContextTask(context, taskDependency, executor);
            }
        }
    }

    /**
     * Set once in the constructor and read only by get() to choose the branch.
     */
    public final int kind;
}
