/*
 * Combines three already-started futures into one AdSignalRequest. When call runs, it first
 * records an "http-response-ready" event on the request options if a flag allows it. It then
 * blocks on the HTTP response, the config JSON and the signals, in that order.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class AdResponseTask implements Callable {
    public final LaunchInfo requestPacket;
    public final NamedFutureWrapper adResponseFuture;
    public final NamedFutureWrapper configFuture;
    public final NamedFutureWrapper signalsFuture;

    public AdResponseTask(LaunchInfo requestPacket, NamedFutureWrapper httpFuture, NamedFutureWrapper configFuture, NamedFutureWrapper signalsFuture) {
      this.requestPacket = requestPacket;
      this.adResponseFuture = httpFuture;
      this.configFuture = configFuture;
      this.signalsFuture = signalsFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
      BooleanFlagDefinition flag = FlagKeys.logHttpResponseReady;
      // The event is recorded only when the flag is on and the request carries options; a null
      // options bundle skips the event and nothing else changes.
      if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.getValue(flag)) {
        Bundle options = this.requestPacket.options;
        if (options != null) {
          BundleEvents.record(App.instance.timeSource, options, "http-response-ready");
        }
      }

      return new AdSignalRequest(
        (RequestState) this.adResponseFuture.delegate.get(),
        (JSONObject) this.configFuture.delegate.get(),
        (AdRequestInfo) this.signalsFuture.delegate.get());
    }
}
