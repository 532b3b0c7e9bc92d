/*
 * Base for a coroutine that is at once a job, its own continuation and a coroutine scope. The
 * constructor links it under the parent job found in the given context and stores that context
 * plus itself, so getContext and getCoroutineContext return a context that contains this job.
 * startWith launches the block in one of four ways chosen by the start ordinal. Every result
 * reaches resumeWith, which completes the job once and then calls afterResume unless the job still
 * waits for its children.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class CoroutineScopeBase<T> extends JobBase implements KtContinuation<T>, CoroutineScope {

   public final ElementContext coroutineContext;

   public CoroutineScopeBase(ElementContext parentContext, boolean active) {
      super(active);
      initParentJob(parentContext.get(TaskHandle.Creator.key));
      this.coroutineContext = parentContext.plus(this);
   }

   @Override
   public final void onCompletionException(kotlinx.coroutines.CompletionHandlerException exception) {
      CoroutineExceptions.handle(coroutineContext, exception);
   }

   @Override
   public final void onCompletionInternal(Object state) {
      if (state instanceof Outcome) {
         Outcome outcome = (Outcome) state;
         Outcome.HANDLED_UPDATER.get(outcome);
      }
   }

   public final void startWith(CoroutineStart start, CoroutineScopeBase receiver, Function2 block) {
      // Ordinal 0 runs the block through MiscUtils.runSafely and ordinal 1 starts nothing. Ordinal
      // 2 creates, intercepts and resumes a coroutine, ordinal 3 runs the block at once on the
      // calling thread, and any other ordinal is rejected.
      int ordinal = start.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  CreativeTypeHelper.throwUnsupported();
                  return;
               }
               Object outcome;
               try {
                  ElementContext context = coroutineContext;
                  // The coroutine's context is installed for the direct call and restored in
                  // finally, even when the block throws.
                  Object previous = CoroutineUtils.prepareContext(context, null);
                  try {
                     if (!(block instanceof ContinuationCreator)) {
                        outcome = CoroutineIntrinsics.startCoroutine(block, receiver, this);
                     } else {
                        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                        outcome = block.invoke(receiver, this);
                     }
                  } finally {
                     CoroutineUtils.restoreState(context, previous);
                  }
               } catch (Throwable e) {
                  resumeWith(new Result.Failure(e));
                  return;
               }
               // A value other than the suspension marker means the block finished synchronously,
               // so the job is completed here.
               if (outcome != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  resumeWith(outcome);
                  return;
               }
            } else {
               CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(receiver, this, block)).resumeWith(UnitObject.instance);
            }
         }
         return;
      }
      MiscUtils.runSafely(block, receiver, this);
   }

   @Override
   public final ElementContext getContext() {
      return this.coroutineContext;
   }

   public final ElementContext getCoroutineContext() {
      return this.coroutineContext;
   }

   @Override
   public final String cancellationExceptionMessage() {
      // Example: a subclass named Loader gives "Loader was cancelled".
      return this.getClass().getSimpleName().concat(" was cancelled");
   }

   @Override
   public final void resumeWith(Object result) {
      Throwable exception = Result.exceptionOrNull(result);
      // A failed result is wrapped in an Outcome that carries the exception; a successful result
      // passes through unchanged.
      Object state = this.makeCompletingOnce(exception != null ? new Outcome(exception, false) : result);
      if (state == Dispatch.COMPLETING_WAITING_CHILDREN) {
         return;
      }

      this.afterResume(state);
   }
}
