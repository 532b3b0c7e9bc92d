package unnamed;

import android.os.Bundle;

/**
 * Stand-in for Play services' internals: the base of the callbacks a remote call answers through;
 * a subclass takes the results it is built for, any other result is not expected.
 */
public class BaseCallback {
    public void onResult(Bundle bundle) {
        throw new UnsupportedOperationException("Unexpected bundle result");
    }
}
