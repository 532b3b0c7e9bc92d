/*
 * Signal source of type 27 that builds its value by submitting a new InfoCallable to the given
 * executor and returning the resulting future; the context argument is not kept.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider7 implements SignalSource {
  public ServiceProvider7(Context context, ListeningExecutor environment) {
    this.client = environment;
  }

  public static String cachedName;
  public final ListeningExecutor client;

  @Override
  public final int getSignalType() {
    return 27;
  }

  @Override
  public final ListenableFuture2 getSignal() {
    InfoCallable infoCallable = new InfoCallable();
    return client.submit(infoCallable);
  }
}
