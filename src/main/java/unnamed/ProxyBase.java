package unnamed;

import android.os.IBinder;

import com.google.android.gms.dynamic.RemoteCreator;

/**
 * Stand-in for the ad SDK's internals: Play services' RemoteCreator under the name the ad
 * creators use; asInterface turns the loaded module's binder into the creator's interface.
 */
public abstract class ProxyBase extends RemoteCreator<Object> {
    public ProxyBase(String className) {
        super(className);
    }

    public abstract Object asInterface(IBinder binder);

    @Override
    protected final Object getRemoteCreator(IBinder binder) {
        return asInterface(binder);
    }
}
