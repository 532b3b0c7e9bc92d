/*
 * Provider that builds one of two objects, chosen by the type its constructor fixes. Type 0 takes
 * a clock source from a ClockHolder2 delegate and returns a PageLifecycleHandler. Type 1 builds a
 * ModuleLoader from a module, the shared executor and a context, all obtained through a
 * ModuleRequestProvider. It then wraps that loader in a TimeoutDecorator, using a scheduled
 * executor from sourceProvider and a timeout read from a flag store.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceSupplier4 implements Provider2 {

  @Override
  public final Object get() {
    // type is set only by the constructors, to 0 or 1. Any value other than 0 takes the
    // module-loader branch.
    switch (this.type) {
        case 0: {
          Context context = (Context) this.sourceProvider.get();
          ClockSource mClock = ((ClockHolder2) this.delegate).getClockSource();
          new IntHolder(5);
          return new PageLifecycleHandler(mClock);
        }
        default: {
          // delegate is cast to ModuleRequestProvider here, which holds only when the type-1
          // constructor built this supplier.
          ModuleRequestProvider requestProvider = (ModuleRequestProvider) this.delegate;
          ModuleConfig module = (ModuleConfig) ((DependencyProvider2) requestProvider.moduleProvider).get();
          Executor2 executor = ServiceExecutors.executor;
          NullChecks.checkNotNull(executor);
          Context context2 = ((ContextProvider2) requestProvider.contextProvider).getContext();
          ModuleLoader loader = new ModuleLoader(module, executor, context2);
          ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.sourceProvider.get();
          // The flag value is read as an Integer, widened to long, and passed as millis to
          // TimeoutDecorator together with the scheduled executor.
          long millis = ((Integer) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.timeoutMillis)).intValue();
          return new TimeoutDecorator(loader, millis, scheduledExecutorService);
        }
    }
  }

  public final int type;
  public final DependencyProvider2 sourceProvider;
  public final Provider2 delegate;

  public ServiceSupplier4(ModuleRequestProvider ctxProvider, EventProvider executorProvider) {
    this.type = 1;
    this.delegate = ctxProvider;
    this.sourceProvider = executorProvider;
  }

  /** The graph's shape: a binding of the module's provider and the context's provider, read as the module request. */
  public ServiceSupplier4(ServiceFactory21Binding ctxBinding, EventProvider executorProvider) {
    this(new ModuleRequestProvider(ctxBinding.source, ctxBinding.inputs[0]), executorProvider);
  }

  /**
   * In type 0 the roles are swapped: sourceProvider holds the page-lifecycle provider and delegate
   * holds the clock holder.
   */
  public ServiceSupplier4(EventProvider pageLifecycleProvider, ClockHolder2 clockProvider) {
    this.type = 0;
    this.sourceProvider = pageLifecycleProvider;
    this.delegate = clockProvider;
  }
}
