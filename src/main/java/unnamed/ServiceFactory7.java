/*
 * Builds one kind of service object on each create() call, chosen by kind from the source and
 * dependency given at construction. Each case casts those two objects to the types it expects and
 * reads through their create(), get() or value members. A kind paired with the wrong objects
 * therefore fails with ClassCastException. Case 1 and the default wrap the built object in
 * TimeoutDecorator, with a timeout read from a shared flag store. Cases 3 and 4 prefer an object
 * the source already holds.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory7 implements unnamed.Provider2 {
   public final int kind;
   public final Object source;
   public final unnamed.DependencyProvider2 dependency;

   /**
    * kind selects the branch in create(); any value outside 0 to 7 takes the default branch.
    */
   public ServiceFactory7(final Object loader, final unnamed.DependencyProvider2 provider, final int kind) {
      this.kind = kind;
      this.source = loader;
      this.dependency = provider;
   }

   /**
    * Fixed to kind 7, whose branch reads the Context from c and the request handler from b.
    */
   public ServiceFactory7(final unnamed.EventProvider c, final unnamed.OptionalValue b) {
      kind = 7;
      this.dependency = c;
      this.source = b;
   }

   @Override
   public final Object create() {
      final int kind = this.kind;
      final unnamed.DependencyProvider2 dependency = this.dependency;
      final Object source = this.source;
      switch(kind) {
         case 0:
            Context context = (Context)((unnamed.OptionalValue)source).value;
            ConsentSetter consentSetter = (ConsentSetter)((unnamed.OptionalValue)dependency).value;
            return new ConsentHelper(context, consentSetter);
         case 1:
            unnamed.ViewTaskProvider innerProvider = ((unnamed.ViewFactory)source).get();
            ScheduledExecutorService executor = (ScheduledExecutorService)dependency.create();
            StoreHolder holder = StoreHolder.INSTANCE;

            // The flag store yields an Integer, which is widened to long for the decorator's
            // timeout.
            long timeout = ((Integer)holder.tertiaryStore.getValue(FlagKeys.VIEW_TASK_TIMEOUT)).intValue();
            return new TimeoutDecorator(innerProvider, timeout, executor);
         case 2:
            unnamed.MultiDelegate delegate = (unnamed.MultiDelegate)((unnamed.EventProvider)source).create();
            Executor callbackExecutor = (Executor)dependency.create();
            return new Adapter(delegate, callbackExecutor);
         case 3:
            // dependency.create() runs on every call, even when a collector already exists.
            String name = (String)dependency.create();
            unnamed.AdRequestModule configHolder  = (unnamed.AdRequestModule)source;
            unnamed.AdapterResponseInfoCollector collector = configHolder.responseInfoCollector;
            // A collector already on the module is returned; otherwise a new one is built from the
            // name and returned without being stored on the module.
            if (collector == null) {
               collector = new unnamed.AdapterResponseInfoCollector(name);
            }

            return collector;
         case 4:
            Set oberverHubPrivate = (Set)((ListProvider3)dependency).create();
            unnamed.SetHolder setwrapper  = (unnamed.SetHolder)source;
            unnamed.ObserverCollection collection = setwrapper.listener;
            // The collection is cached on the holder, so later calls return the same one and
            // ignore the set from dependency.
            if (collection == null) {
               collection = new unnamed.ObserverCollection(oberverHubPrivate);
               setwrapper.listener = collection;
            }

            unnamed.TinkKeyHelper.requireReturn(collection);

            return collection;
         case 5:
            unnamed.ReleaseTarget releaseTarget = (unnamed.ReleaseTarget)((unnamed.EventProvider)source).create();
            // Here dependency supplies a clock through getClockSource rather than through
            // create().
            unnamed.ClockSource clockSource = ((unnamed.ClockHolder2)dependency).getClockSource();

            return new unnamed.ResultDispatcher(releaseTarget, clockSource);
         case 6:
            // DeferredReports takes the status tracker and the adapter registry (its only constructor).
            unnamed.StatusTracker manager = (unnamed.StatusTracker)((unnamed.EventProvider)source).create();
            unnamed.AdapterRegistry logger = (unnamed.AdapterRegistry)((unnamed.EventProvider)dependency).create();
            return new unnamed.DeferredReports(manager, logger);
         case 7:
         Context context2 = (Context)((unnamed.EventProvider)dependency).create();
         unnamed.BaseRequestHandler requestHandler = (unnamed.BaseRequestHandler)((unnamed.OptionalValue)source).value;

         return new ContextRequestHandler(context2, requestHandler);
         default:
            // Follows case 1, but with a SourceLoader from a ServiceProvider2 and its own timeout
            // flag.
            unnamed.SourceLoader loader = (unnamed.SourceLoader)((unnamed.ServiceProvider2)source).create();
            ScheduledExecutorService executor1 = (ScheduledExecutorService)dependency.create();
            StoreHolder holder2 = StoreHolder.INSTANCE;

            long loaderTimeout = ((Integer)holder2.tertiaryStore.getValue(FlagKeys.SOURCE_LOADER_TIMEOUT)).intValue();
            return new TimeoutDecorator(loader, loaderTimeout, executor1);
      }
   }
}
