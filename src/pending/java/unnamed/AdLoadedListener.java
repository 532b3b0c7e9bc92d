/*
 * Receives a loaded native ad, wraps it as a PublisherNativeAd and forwards it, with the target's
 * name and value, to the target's service proxy.
 */
package unnamed;

public final class AdLoadedListener extends UnifiedNativeAdLoadedListenerStub {
   public final CallTarget target;

   public AdLoadedListener(CallTarget target) {
      this.target = target;
   }

   @Override
   public final void onCallback(AdInterface delegate) {
      // The wrapper is built fresh for each callback, so each dispatch gets its own object.
      PublisherNativeAd nativeAd = new PublisherNativeAd(delegate);

      CallTarget target = this.target;
      ((ServiceProxy)target.service).dispatch((String)target.name, nativeAd, (String)target.value);
   }
}
