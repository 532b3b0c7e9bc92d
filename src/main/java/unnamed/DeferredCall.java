/*
 * Packages a deferred call on one of two receivers as a Runnable. The constructor that is used
 * sets type: 0 for the ad placer with a count and a collection, and 1 for the postback listener
 * with a string and a count. run casts the stored receiver and payload back to those types and
 * hands them, with the count, to the matching static method.
 */
package unnamed;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.Collection;

public final class DeferredCall implements Runnable {
   public final int type;
   public final Object receiver;
   public final int count;
   public final Object payload;

   public DeferredCall(MaxAdPlacer receiver, int count, Collection payload) {
      this.type = 0;
      this.receiver = receiver;
      this.count = count;
      this.payload = payload;
   }

   public DeferredCall(AppLovinPostbackListener receiver, String payload, int count) {
      this.type = 1;
      this.receiver = receiver;
      this.payload = payload;
      this.count = count;
   }

   @Override
   public final void run() {
      int type = this.type;
      int count = this.count;
      Object payload = this.payload;
      Object receiver = this.receiver;
      switch(type) {
      case 0:
         MaxAdPlacer.b((MaxAdPlacer)receiver, count, (Collection)payload);
         break;
      default:
         com.applovin.impl.x2.m((AppLovinPostbackListener)receiver, (String)payload, count);
      }

   }
}
