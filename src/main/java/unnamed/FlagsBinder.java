/*
 * Binder stub that answers transaction code 1 by reporting a flags-accessed-before-initialized
 * exception to the app's reporter and writing a success reply. Every other code returns false,
 * meaning it is not handled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class FlagsBinder extends RemoteStub {
    public FlagsBinder(String str) {
        super(str);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        App.instance.exceptionReporter.report("FlagsAccessedBeforeInitialized", new FlagsAccessException("Flags were accessed before initialized."));
        parcel2.writeNoException();
        return true;
    }
}
