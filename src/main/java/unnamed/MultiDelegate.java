/*
 * Fans out callbacks from ten listener interfaces to up to four optional delegates, which are held
 * in public mutable fields that callers assign after construction. Each callback reads the
 * relevant field into a local once, skips it when it is null and calls the matching method, so an
 * unset delegate is passed over. Where several delegates receive one event, each method fixes the
 * call order, and some callbacks change name on the way, such as onStart becoming notifyStarted on
 * the fourth delegate. onDestroy and onRefresh forward nothing.
 */
package unnamed;

public final class MultiDelegate implements AdCloseListener, Disposable5, EventSource, StateListener, EventListener2, Refreshable, Releasable, PageListener, ViewListener, AdOutcomeListener {
   public MediaBuilder firstDelegate;
   public ContentListener secondDelegate;
   public SessionListener thirdDelegate;
   public DelegatingListener fourthDelegate;
   /**
    * Built with this instance as its second argument, so the queue holds a reference back to this
    * dispatcher.
    */
   public final WorkQueue queue = new WorkQueue(10, this);

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onRefresh() {
   }

   @Override
   public final void refresh() {
      MediaBuilder first = this.firstDelegate;
      if (first != null) {
         first.refresh();
      }

   }

   /**
    * Messages reach only the first delegate, unchanged.
    */
   @Override
   public final void onMessage(String action, String message) {
      MediaBuilder first = this.firstDelegate;
      if (first != null) {
         first.onMessage(action, message);
      }

   }

   @Override
   public final void onSettled() {
      SessionListener third = this.thirdDelegate;
      if (third != null) {
         third.onSettled();
      }

   }

   @Override
   public final void onStart() {
      DelegatingListener fourth = this.fourthDelegate;
      if (fourth != null) {
         fourth.notifyStarted();
      }

   }

   @Override
   public final void dispose() {
      DelegatingListener fourth = this.fourthDelegate;
      if (fourth != null) {
         fourth.dispose();
      }

   }

   @Override
   public final void onProgress(int progress) {
      SessionListener third = this.thirdDelegate;
      if (third != null) {
         third.onProgress(progress);
      }

   }

   @Override
   public final void onStop() {
      DelegatingListener fourth = this.fourthDelegate;
      if (fourth != null) {
         fourth.notifyStopped();
      }

   }

   @Override
   public final void onFinish() {
      MediaBuilder first = this.firstDelegate;
      if (first != null) {
         first.onFinish();
      }

      DelegatingListener fourth = this.fourthDelegate;
      if (fourth != null) {
         fourth.notifyFinished();
      }

   }

   /**
    * The record reaches the first, fourth and third delegates in that order; the second delegate
    * is not told.
    */
   @Override
   public final void onEvent(ParcelableRecord record) {
      MediaBuilder first = this.firstDelegate;
      if (first != null) {
         first.onEvent(record);
      }

      DelegatingListener fourth = this.fourthDelegate;
      if (fourth != null) {
         fourth.onEvent(record);
      }

      SessionListener third = this.thirdDelegate;
      if (third != null) {
         third.onEvent(record);
      }

   }

   /**
    * Readiness goes to the first and second delegates, then clears the fourth delegate's
    * listeners, then tells the third.
    */
   @Override
   public final void onReady() {
      MediaBuilder first = this.firstDelegate;
      if (first != null) {
         first.onReady();
      }

      ContentListener second = this.secondDelegate;
      if (second != null) {
         second.onReady();
      }

      DelegatingListener fourth = this.fourthDelegate;
      if (fourth != null) {
         fourth.clearListeners();
      }

      SessionListener third = this.thirdDelegate;
      if (third != null) {
         third.onReady();
      }

   }

   /**
    * The fourth delegate gets notifyError before the first delegate sees the same info.
    */
   @Override
   public final void onEvent(ResponseInfoParcel info) {
      DelegatingListener fourth = this.fourthDelegate;
      if (fourth != null) {
         fourth.notifyError(info);
      }

      MediaBuilder first = this.firstDelegate;
      if (first != null) {
         first.onEvent(info);
      }

   }

   @Override
   public final void onClose() {
      SessionListener third = this.thirdDelegate;
      if (third != null) {
         third.onClose();
      }

   }

   @Override
   public final void release() {
      SessionListener third = this.thirdDelegate;
      if (third != null) {
         third.release();
      }

   }

   /**
    * State changes go to the first and second delegates only.
    */
   @Override
   public final void onStateChanged() {
      MediaBuilder first = this.firstDelegate;
      if (first != null) {
         first.onStateChanged();
      }

      ContentListener second = this.secondDelegate;
      if (second != null) {
         second.onStateChanged();
      }

   }

   @Override
   public final void onPageLoaded() {
      MediaBuilder first = this.firstDelegate;
      if (first != null) {
         first.onPageLoaded();
      }

   }

   /**
    * Resume is forwarded as onResume to the first delegate and as notifyCompleted to the fourth.
    */
   @Override
   public final void onResume() {
      MediaBuilder first = this.firstDelegate;
      if (first != null) {
         first.onResume();
      }

      DelegatingListener fourth = this.fourthDelegate;
      if (fourth != null) {
         fourth.notifyCompleted();
      }

   }

   /**
    * Only the fourth delegate receives reward requests, with all three arguments passed through.
    */
   @Override
   public final void onRequest(RewardItem reward, String message, String extra) {
      DelegatingListener fourth = this.fourthDelegate;
      if (fourth != null) {
         fourth.notifyEvent(reward, message, extra);
      }

   }

   @Override
   public final void onBack() {
      SessionListener third = this.thirdDelegate;
      if (third != null) {
         third.onBack();
      }

   }

   /**
    * Creation is forwarded to the first delegate, then reported as notifyImpression on the fourth.
    */
   @Override
   public final void onCreate() {
      MediaBuilder first = this.firstDelegate;
      if (first != null) {
         first.onCreate();
      }

      DelegatingListener fourth = this.fourthDelegate;
      if (fourth != null) {
         fourth.notifyImpression();
      }

   }
}
