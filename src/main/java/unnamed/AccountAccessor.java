package unnamed;

import android.os.IInterface;

/**
 * Binder interface through which a service client reaches the account that it acts for; the
 * services hand it over inside ResolveAccountRequest and ask it for scopes. AccountAccessorProxy is
 * its remote side.
 */
public interface AccountAccessor extends IInterface {
}
