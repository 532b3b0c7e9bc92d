/*
 * Api client builder for the legacy creation path, which receives a context, a looper, an account
 * scope request, options and compat callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientFactory extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client createClientLegacy(Context context, Looper looper, AccountScopeRequest accountScopeRequest, Object options, DeprecatedCompat.CompatCallback callback, DeprecatedCompat.CompatListener listener) {
    // The options must be a ClientOptions, or this cast throws ClassCastException.
    ClientOptions typedOptions = (ClientOptions) options;
    throw null;
  }
}
