/*
 * A Binder that dispatches incoming sign-in callback transactions in one of two modes chosen by
 * the constructor. In mode 0, onTransact treats this object as a SignInCallbackBinder and unpacks
 * the parcelables each known code carries; for code 8 it posts a SignInResultTask with the result
 * to the callbacks' handler. In mode 1 each code goes to onOtherTransact. In both modes, codes
 * above 16777215 go to Binder's own handling first, and lower codes must carry the interface
 * descriptor.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInCallbackStub extends Binder implements IInterface {
    /**
     * 0 selects the built-in sign-in dispatch and 1 the subclass hook; it is fixed at
     * construction.
     */
    public final int stubMode;

    public SignInCallbackStub(String str) {
        super();
        this.stubMode = 1;
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, str);
    }

    public SignInCallbackStub() {
        super();
        this.stubMode = 0;
    }

    @Override
    public final IBinder asBinder() {
        int i = this.stubMode;
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        int i3 = this.stubMode;
        try {
            switch (i3) {
                case 0:
                    // 16777215 is IBinder.LAST_CALL_TRANSACTION; codes above it are system
                    // transactions left to Binder.onTransact, and if that declines, the switch
                    // below meets them and returns false.
                    if (i > 16777215) {
                        if (super.onTransact(i, parcel, parcel2, i2)) {
                            return true;
                        }
                    } else {
                        // enforceInterface rejects a parcel written for a different descriptor.
                        parcel.enforceInterface(getInterfaceDescriptor());
                    }
                    // Mode 0 requires this object to be a SignInCallbackBinder; otherwise the cast
                    // throws ClassCastException.
                    SignInCallbackBinder callbacks = (SignInCallbackBinder) this;
                    switch (i) {
                        // Codes 3, 4, 6, 7 and 9 only consume their arguments in order and are
                        // acknowledged; code 8 is the one that acts on its result.
                        case 3:
                            ParcelReader.read(parcel, com.google.android.gms.common.ConnectionResult.CREATOR);
                            ParcelReader.read(parcel, com.google.android.gms.signin.internal.zaa.CREATOR);
                            ParcelReader.finish(parcel);
                            break;
                        case 4:
                            ParcelReader.read(parcel, Status.CREATOR);
                            ParcelReader.finish(parcel);
                            break;
                        case 6:
                            ParcelReader.read(parcel, Status.CREATOR);
                            ParcelReader.finish(parcel);
                            break;
                        case 7:
                            ParcelReader.read(parcel, Status.CREATOR);
                            ParcelReader.read(parcel, GoogleSignInAccount.CREATOR);
                            ParcelReader.finish(parcel);
                            break;
                        case 8:
                            com.google.android.gms.signin.internal.zak reply = ParcelReader.read(parcel, com.google.android.gms.signin.internal.zak.CREATOR);
                            ParcelReader.finish(parcel);
                            SignInCallbacks resultHandler = (SignInCallbacks) callbacks;
                            // The result is handled on the callbacks' handler, not on the binder
                            // thread that delivered it.
                            resultHandler.handler.post(new SignInResultTask(resultHandler, reply));
                            break;
                        case 9:
                            ParcelReader.read(parcel, com.google.android.gms.signin.internal.zag.CREATOR);
                            ParcelReader.finish(parcel);
                            break;
                        default:
                            return false;
                    }
                    // An empty reply header reports success; unknown codes return false before
                    // this, so no reply is written for them.
                    parcel2.writeNoException();
                    return true;
                default:
                    if (i > 16777215) {
                        if (super.onTransact(i, parcel, parcel2, i2)) {
                            return true;
                        }
                    } else {
                        parcel.enforceInterface(getInterfaceDescriptor());
                    }
                    // This class's onOtherTransact throws, so a mode-1 subclass must override it.
                    return onOtherTransact(i, parcel, parcel2);
            }
        } catch (Throwable th) {
            // Any failure, checked or not, leaves onTransact as is rather than wrapped.
            throw sneakyThrow(th);
        }
    }

    public boolean onOtherTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        throw null;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
