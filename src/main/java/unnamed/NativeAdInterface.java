package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of a wrapped object handed across the ads process boundary; ObjectWrapper is its
 * local side, and asInterface gives a plain binder-backed handle for any other binder.
 */
public interface NativeAdInterface extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    Stub instance = new Stub();

    class Stub {
        public static NativeAdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof NativeAdInterface) {
                return (NativeAdInterface) local;
            }
            return () -> binder;
        }

        public NativeAdInterface fromBinder(IBinder binder) {
            return asInterface(binder);
        }
    }
}
