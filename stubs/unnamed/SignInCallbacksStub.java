package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the receiving side of the sign-in service's callbacks
 * (com.google.android.gms.signin.internal.ISignInCallbacks), which SignInCallbacks extends: the
 * sign-in service is not rebuilt, so no sign-in answer ever arrives here; it is a plain binder, to
 * which SignInCallbacks attaches itself under that descriptor.
 */
public abstract class SignInCallbacksStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
