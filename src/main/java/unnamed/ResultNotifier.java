/*
 * Refreshes the web view host of an AdVideoHolder once the holder has a payload, or, behind a
 * flag, waits for the holder's two futures first. When config is enabled and a payload is present,
 * refresh runs a RefreshTask for the primary host, or for the secondary one if the primary is
 * missing, on executor. With no payload and the await flag on, it listens on both futures combined
 * and reacts on callbackExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ResultNotifier implements Refreshable {
   public final AdVideoHolder holder;
   public final Config config;
   public final Executor executor;
   public final Executor callbackExecutor;

   public ResultNotifier(AdVideoHolder holder, Config config, Executor executor, Executor callbackExecutor) {
      this.holder = holder;
      this.config = config;
      this.executor = executor;
      this.callbackExecutor = callbackExecutor;
   }

   @Override
   public final void refresh() {
      AdVideoHolder state = this.holder;
      if (this.config.enabled) {
         AdPayload payload = state.getPayload();
         if (payload == null) {
            FutureValue primary;
            // Each future is read in its own block locked on the holder, so the reads are separate
            // snapshots and not one atomic pair.
            synchronized (state) {
               primary = state.primaryFuture;
            }
            if (primary != null) {
               FlagDefinition flag = FlagKeys.awaitFuturesFlag;
               // With the flag off, control falls past the waiting branch, and because the payload
               // is null nothing else runs.
               if ((Boolean) FlagRegistry.instance.flags.get(flag)) {
                  FutureValue first;
                  synchronized (state) {
                     first = state.primaryFuture;
                  }
                  DeferredResult second;
                  synchronized (state) {
                     second = state.secondaryFuture;
                  }
                  // Wait for both futures before notifying
                  if (first != null && second != null) {
                     FutureValue[] futures = {first, second};
                     // The listener runs on callbackExecutor after the combined future completes,
                     // with a KeyStatus of kind 8 that refers back to this notifier.
                     ChainableFuture combined = new CombinedFuture(CollectionUtils.copyOf(futures), false);
                     KeyStatus status = new KeyStatus(8, this);
                     Executor callbackExecutor = this.callbackExecutor;
                     combined.addListener(new FutureCallbackRunner(combined, 0, status), callbackExecutor);
                     return;
                  }
                  // When the flag is on but either future is still null, refresh returns without
                  // scheduling anything.
                  return;
               }
            }
         }
         if (payload != null) {
            WebViewHost host = state.primaryHost();
            WebViewHost second = state.secondaryHost();
            if (host == null) {
               if (second != null) {
                  host = second;
               } else {
                  host = null;
               }
            }
            if (host != null) {
               RefreshTask task = new RefreshTask(host, 2);
               this.executor.execute(task);
            }
         }
      }
   }
}
