/*
 * Adapts a ScheduledExecutorService so that each scheduled job returns a ScheduledTaskFuture. That
 * future pairs the listenable task that was run with the ScheduledFuture the executor gave for it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWrapper extends ListeningExecutorBase implements ListeningScheduledExecutor {
   /**
    * Kept with its ScheduledExecutorService type for the schedule calls below.
    */
   public final ScheduledExecutorService executor;

   public ScheduledExecutorWrapper(ScheduledExecutorService ses) {
      super(ses);
      this.executor = ses;
   }

   @Override
   public final ScheduledTaskFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
      // The callable is wrapped in a Guava ListenableFutureTask so its result and errors can be
      // observed, and the executor runs that task.
      com.google.common.util.concurrent.ListenableFutureTask task = com.google.common.util.concurrent.ListenableFutureTask.create(callable);
      ScheduledFuture future = this.executor.schedule(task, delay, timeUnit);
      return new ScheduledTaskFuture(task, future);
   }

   @Override
   public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
      // Executors.callable turns the runnable into a callable whose result is null, so this future
      // completes with null.
      com.google.common.util.concurrent.ListenableFutureTask task = com.google.common.util.concurrent.ListenableFutureTask.create(Executors.callable(runnable, null));
      ScheduledFuture future = this.executor.schedule(task, delay, timeUnit);
      return new ScheduledTaskFuture(task, future);
   }

   @Override
   public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
      // Repeating jobs are wrapped in RepeatingTask rather than a ListenableFutureTask, and the
      // executor repeats that wrapper at the fixed rate.
      ScheduledTaskFuture.RepeatingTask task = new ScheduledTaskFuture.RepeatingTask(runnable);
      ScheduledFuture future = this.executor.scheduleAtFixedRate(task, initialDelay, period, timeUnit);
      return new ScheduledTaskFuture(task, future);
   }

   @Override
   public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
      ScheduledTaskFuture.RepeatingTask task = new ScheduledTaskFuture.RepeatingTask(runnable);
      ScheduledFuture future = this.executor.scheduleWithFixedDelay(task, initialDelay, delay, timeUnit);
      return new ScheduledTaskFuture(task, future);
   }
}
