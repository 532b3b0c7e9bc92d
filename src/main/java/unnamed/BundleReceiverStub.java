/*
 * Binder stub registered under the IBundleReceiver descriptor: one thread hands over a Bundle and
 * another waits for it with a timeout. Both sides lock the result reference, which holds the value
 * and guards the received flag. getTypedValue reads a bundle's "r" entry as the given class.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiverStub extends BinderStub2 {
   public boolean received;
   public final AtomicReference result;

   public final void deliverBundle(Bundle bundle) {
      synchronized(this.result) {
         try {
            this.result.set(bundle);
            this.received = true;
         } finally {
            this.result.notify();
         }
      }
   }

   public final Bundle awaitBundle(long timeoutMillis) {
      synchronized(this.result) {
         // Skips waiting if delivery already happened; on timeout with no delivery, or on
         // interrupt, null is returned.
         if(!this.received) {
            try {
               this.result.wait(timeoutMillis);
            } catch (InterruptedException e) {
               return null;
            }
         }

         return (Bundle)this.result.get();
      }
   }

   public BundleReceiverStub() {
      this.attachInterface(this, "com.google.android.gms.measurement.api.internal.IBundleReceiver");
      this.result = new AtomicReference<>();
   }

   public static final Object getTypedValue(Bundle bundle, Class cls) {
      if(bundle != null) {
         Object value = bundle.get("r");
         if(value != null) {
            try {
               return cls.cast(value);
            } catch (ClassCastException e) {
               Log.w("AM", ResourceUtils.concat4("Unexpected object type. Expected, Received: ", cls.getCanonicalName(), ", ", value.getClass().getCanonicalName()), e);
               throw e;
            }
         }
      }

      return null;
   }

}
