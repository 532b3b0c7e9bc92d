package unnamed;

import android.os.IBinder;

/** The remote side of an AccountAccessor: a binder that is not a local accessor is reached through it. */
public final class AccountAccessorProxy extends RemoteProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
