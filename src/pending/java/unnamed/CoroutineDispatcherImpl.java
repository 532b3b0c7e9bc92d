/*
 * Routes coroutine work onto the shared CoroutineDispatcher scheduler, using one shared instance.
 */
package unnamed;

public final class CoroutineDispatcherImpl extends TaskDispatcher {
   public static final CoroutineDispatcherImpl instance = new CoroutineDispatcherImpl();

   public CoroutineDispatcherImpl() {
   }

   @Override
   public void dispatch(ElementContext context, Runnable block) {
      // The context argument is ignored. Every block goes to the same scheduler with the default
      // task context.
      CoroutineDispatcher dispatcher = CoroutineDispatcher.instance;
      IntHolder taskContext = SchedulerConfig.defaultTaskContext;
      dispatcher.scheduler.dispatch(block, taskContext);
   }

   @Override
   public TaskDispatcher limitedParallelism(int parallelism) {
      MiscUtil.checkParallelism(parallelism);
      // A request at or above the core pool size limits nothing, so this dispatcher is returned
      // itself. Smaller values get the limited view from the superclass.
      return parallelism >= SchedulerConfig.corePoolSize ? this : super.limitedParallelism(parallelism);
   }
}
