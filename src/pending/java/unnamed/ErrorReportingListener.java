/*
 * Turns player events into dispatches on a release target. The first error, from either error
 * callback, sends one error event and marks the listener completed, so later errors send nothing.
 * onErrorCode also records that an error code arrived. Every onComplete sends a completion event
 * regardless of errors, and pause, stop and resume are ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ErrorReportingListener implements EventListener {
   public final ReleaseTarget listener;
   public final AtomicBoolean errorReported = new AtomicBoolean(false);
   public final AtomicBoolean completed = new AtomicBoolean(false);

   public ErrorReportingListener(ReleaseTarget listener) {
      this.listener = listener;
   }

   @Override
   public final void onErrorCode(int errorCode) {
      this.errorReported.set(true);
      if (!this.completed.get()) {
         this.completed.set(true);
         EncodingTables event = new EncodingTables(14);
         this.listener.dispatch(event);
      }
   }

   @Override
   public final void onError() {
      if (!this.completed.get()) {
         this.completed.set(true);
         EncodingTables event = new EncodingTables(14);
         this.listener.dispatch(event);
      }
   }

   @Override
   public final void onPause() {
   }

   @Override
   public final void onComplete() {
      GeneralUtil event = new GeneralUtil(8);
      this.listener.dispatch(event);
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void onResume() {
   }
}
