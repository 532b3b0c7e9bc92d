/*
 * Captures a loaded flag, a MaxAdListener and a MaxAd so that a later run() can pass all three
 * unchanged to com.applovin.impl.x2.y in one call.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdListenerRunnable implements Runnable {
   public final boolean loaded;
   public final MaxAdListener listener;
   public final MaxAd ad;

   public AdListenerRunnable(boolean loaded, MaxAdListener listener, MaxAd ad) {
      this.loaded = loaded;
      this.listener = listener;
      this.ad = ad;
   }

   @Override
   public final void run() {
      MaxAdListener listener = this.listener;
      MaxAd ad = this.ad;
      com.applovin.impl.x2.y(this.loaded, listener, ad);
   }
}
