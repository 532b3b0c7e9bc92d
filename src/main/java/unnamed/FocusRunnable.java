/*
 * Runnable whose run does one of two jobs chosen by kind, casting its four Object fields to the
 * types that job needs. Kind 0 keeps a view's focusability in step with the root's touch mode. Any
 * other kind sends a portal request with two key/value pairs and hands the response to a pending
 * catalog task.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import studio.daldefen.ottnavigator.MainActivity;

public final class FocusRunnable implements Runnable {
   public final int kind;
   public final Object container;
   public final Object view;
   public final Object callback;
   public final Object activity;

   public FocusRunnable(Object container, Object view, Object callback, Object activity, int kind) {
      this.kind = kind;
      this.container = container;
      this.view = view;
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object activity = this.activity;
      Object callback = this.callback;
      Object view = this.view;
      Object container = this.container;
      switch (kind) {
         default: {
            StreamCatalogProvider provider = (StreamCatalogProvider) container;
            List items = (List) view;
            HashMap map = (HashMap) callback;
            ArrayList pending = (ArrayList) activity;
            PortalApiClient api = (PortalApiClient) provider.lazyApi.getValue();
            // The task is built from the pending list, provider, items and map, and is then
            // wrapped in the callback passed to send.
            PendingCatalogTask task = new PendingCatalogTask(2, pending, provider, items, map);
            KotlinPair[] pairs = new KotlinPair[2];
            String firstKey = StringDecoder10.decode(1);
            String firstValue = FirstValueDecoder.decode(1);
            pairs[0] = new KotlinPair<>(firstKey, firstValue);
            String secondKey = IntProvider2.decode(4);
            String secondValue = SecondValueDecoder.decode(4);
            pairs[1] = new KotlinPair<>(secondKey, secondValue);
            api.send(MapUtils.mapOf(pairs), true, true, false, new CallbackAdapter(8, task));
            return;
         }
         case 0: {
            View root = (ViewGroup) container;
            View target = (View) view;
            Action onFocusLost = (Action) callback;
            Activity host = (MainActivity) activity;
            SynchronizedLazyImpl flag = MainActivity.featureFlag;
            boolean inTouchMode = root.isInTouchMode();
            // Leaving touch mode while the target holds focus fires the callback first, before the
            // target may be made unfocusable below.
            if (!inTouchMode && target.isFocused()) {
               onFocusLost.invoke();
            }

            // Focusability follows touch mode: in touch mode the target becomes focusable,
            // otherwise it is made unfocusable, and nothing changes when it already matches.
            if (target.isFocusableInTouchMode() != inTouchMode) {
               target.setFocusable(inTouchMode);
               target.setFocusableInTouchMode(inTouchMode);
            }

            // The target gets focus only when the window is focused and nothing else has focus, so
            // existing focus is not taken away.
            if (inTouchMode && host.hasWindowFocus() && host.getCurrentFocus() == null) {
               target.requestFocus();
            }
            return;
         }
      }
   }
}
