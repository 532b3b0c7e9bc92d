/*
 * Puts each accepted string into the bundle under the key "sessionToken", so a later value
 * replaces an earlier one.
 */
package unnamed;

import android.os.Bundle;

import java.util.function.Consumer;

public final class SessionTokenConsumer implements Consumer {
    public final Bundle bundle;

    public SessionTokenConsumer(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object value) {
        String sessionToken = (String) value;

        SessionCommand sessionCommand = SessionCommands.current;

        bundle.putString("sessionToken", sessionToken);
    }
}
