package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Adds no methods of its own to IInterface.
 */
public interface RemoteService extends IInterface {
    final class Stub {
        private Stub() {
        }

        /** The service behind a binder: a local stub is the service itself, any other binder gets a plain handle. */
        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            if (binder instanceof RemoteService) {
                return (RemoteService) binder;
            }
            return () -> binder;
        }
    }
}
