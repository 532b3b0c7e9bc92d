/*
 * Provider whose get builds one of three objects, chosen by kind. Kinds 0 and 1 wrap a source in a
 * TimeoutDecorator, using a timeout read from a flag in the tertiary store and a scheduled
 * executor. Any other kind assembles a SessionComposite from settings, an executor, a registry and
 * a wrapped optional value. The providers are queried again on each call, so every get returns a
 * newly built object.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerSupplier implements Provider2 {
   public final int kind;
   public final ScopedProvider bmProvider;
   public final ScopedProvider sourceProvider;
   public final ScopedProvider listProvider;
   public final ScopedProvider executorProvider;

   public SchedulerSupplier(Provider2 sourceProvider, MemoProvider bmProvider, MemoProvider listProvider, MemoProvider executorProvider, int kind) {
      super();
      this.kind = kind;
      this.sourceProvider = sourceProvider;
      this.bmProvider = bmProvider;
      this.listProvider = listProvider;
      this.executorProvider = executorProvider;
   }

   /**
    * This constructor fixes kind 2, so get takes the default branch, whose casts expect the
    * ComponentHolder and LoggerFactory given here.
    */
   public SchedulerSupplier(MemoProvider bmProvider, MemoProvider sourceProvider, ComponentHolder listProvider, LoggerFactory executorProvider) {
      this.kind = 2;
      this.bmProvider = bmProvider;
      this.sourceProvider = sourceProvider;
      this.listProvider = listProvider;
      this.executorProvider = executorProvider;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      BaseProvider executorProvider = this.executorProvider;
      BaseProvider listProvider = this.listProvider;
      BaseProvider sourceProvider = this.sourceProvider;
      BaseProvider bmProvider = this.bmProvider;
      switch (kind) {
         case 1: {
            // All four providers are queried before the branch is chosen, so the task factory and
            // the caching provider are both obtained even though only one is wrapped.
            TaskFactory taskFactory = ((TaskFactoryProvider) sourceProvider).get();
            CachingProvider cachingProvider = (CachingProvider) bmProvider.get();
            List list = (List) listProvider.get();
            ScheduledExecutorService executor = (ScheduledExecutorService) executorProvider.get();
            // When the list holds this entry, the caching provider is wrapped instead of the task
            // factory; both paths use the same timeout flag.
            if (list.contains("35")) {
               FlagDefinition flag = FlagKeys.TASK_SOURCE_TIMEOUT;
               long timeout = ((Integer) StoreHolder.INSTANCE.tertiaryStore.get(flag)).intValue();
               return new TimeoutDecorator(cachingProvider, timeout, executor);
            } else {
               FlagDefinition flag = FlagKeys.TASK_SOURCE_TIMEOUT;
               long timeout = ((Integer) StoreHolder.INSTANCE.tertiaryStore.get(flag)).intValue();
               return new TimeoutDecorator(taskFactory, timeout, executor);
            }
         }
         case 0: {
            // This follows the same shape as kind 1 but uses the job supplier, its own list entry
            // and the job timeout flag.
            JobSupplier jobSupplier = ((JobSupplierProvider) sourceProvider).get();
            CachingProvider cachingProvider = (CachingProvider) bmProvider.get();
            List list = (List) listProvider.get();
            ScheduledExecutorService executor = (ScheduledExecutorService) executorProvider.get();
            if (list.contains("54")) {
               FlagDefinition flag = FlagKeys.JOB_SOURCE_TIMEOUT;
               long timeout = ((Integer) StoreHolder.INSTANCE.tertiaryStore.get(flag)).intValue();
               return new TimeoutDecorator(cachingProvider, timeout, executor);
            } else {
               FlagDefinition flag = FlagKeys.JOB_SOURCE_TIMEOUT;
               long timeout = ((Integer) StoreHolder.INSTANCE.tertiaryStore.get(flag)).intValue();
               return new TimeoutDecorator(jobSupplier, timeout, executor);
            }
         }
         default: {
            Settings2 settings = (Settings2) ((MemoProvider) bmProvider).get();
            ListeningExecutor environment = (ListeningExecutor) sourceProvider.get();
            // The registry and the optional value are read directly from the holders' fields
            // rather than through get.
            Registry registry = (Registry) ((ModuleInfo2) ((ComponentHolder) listProvider).module).instance;
            OptionalValue optionalValue = (OptionalValue) ((InstanceHolder) ((LoggerFactory) executorProvider).holder).instance;
            SessionWrapper2 wrapper = new SessionWrapper2(optionalValue);
            return new SessionComposite(settings, environment, registry, wrapper);
         }
      }
   }
}
