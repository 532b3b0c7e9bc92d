package unnamed;

import android.content.Context;

public final class ServiceProvider7 implements SignalProvider {
  public ServiceProvider7(Context context, Environment2 environment) {
    this.client = environment;
  }

  public static String cachedName;
  public final Environment2 client;

  @Override
  public final int getApiVersion() {
    return 27;
  }

  @Override
  public final ListenableFuture2 fetchInfo() {
    InfoCallable infoCallable = new InfoCallable();
    return client.submit(infoCallable);
  }
}
