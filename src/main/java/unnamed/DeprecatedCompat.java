/*
 * Holds two deprecated interfaces that extend Play services connection and connection-failure
 * callbacks; the static block creates a weak-keyed set and discards it.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

@Deprecated
public abstract class DeprecatedCompat {
    static {
        Collections.newSetFromMap(new WeakHashMap());
    }

    @Deprecated
    public interface CompatCallback extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    @Deprecated
    public interface CompatListener extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }
}
