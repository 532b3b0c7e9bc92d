/*
 * On gaining window focus, posts a HostRunnable with code 5 for its FocusHost onto the host's
 * view. Losing focus does nothing.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class WindowFocusListener4 implements ViewTreeObserver.OnWindowFocusChangeListener {
   public final FocusHost host;

   public WindowFocusListener4(FocusHost host) {
      super();
      this.host = host;
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      if (hasFocus) {
         FocusHost host = this.host;
         // Posting runs the work later from the view's message queue, not inside the focus
         // callback.
         host.view.post(new HostRunnable(5, host));
      }
   }
}
