/*
 * Takes each string it is given and stores it in the bundle captured at construction under the key
 * "sessionToken", replacing any earlier value.
 */
package unnamed;

import android.os.Bundle;

import java.util.function.Consumer;

public final class SessionTokenSetter implements Consumer {
    public final Bundle bundle;

    public SessionTokenSetter(Bundle extrasOrNull) {
        this.bundle = extrasOrNull;
    }

    @Override
    public final void accept(Object obj) {
        String it = (String) obj;
        SessionRegistry registry = SessionRegistryHolder.registry;
        this.bundle.putString("sessionToken", it);
    }
}
