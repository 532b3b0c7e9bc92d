/*
 * Runs a coroutine body and hands its result back to the continuation it was created with. The
 * result is delivered either through that continuation's dispatcher or by resuming it in place.
 */
package unnamed;

/**
 * Coroutine bound to a caller continuation, which it resumes on completion.
 */
public class ContinuationImpl<T> extends CoroutineScopeBase<T> implements CoroutineFrame {
   public final InterceptedContinuation continuation;

   public ContinuationImpl(ElementContext context, InterceptedContinuation continuation) {
      super(context, true);
      this.continuation = continuation;
   }

   @Override
   public final boolean shouldHandleFailure() {
      return true;
   }

   @Override
   public final CoroutineFrame getCallerFrame() {
      InterceptedContinuation continuation = this.continuation;
      if (continuation != null) {
         return continuation;
      }

      return null;
   }

   /**
    * Going through intercepted() lets the caller resume on its own dispatcher rather than on the
    * thread that finished.
    */
   @Override
   public void completeInDispatcher(Object value) {
      KtContinuation intercepted = this.continuation.intercepted();
      Dispatch.resumeDirect(Outcome.toResult(value), intercepted);
   }

   @Override
   public void completeDirect(Object value) {
      // Resumes the caller on the current thread, with no interception.
      this.continuation.resumeWith(Outcome.toResult(value));
   }
}
