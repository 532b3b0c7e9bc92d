/*
 * Binder stub that receives a result from a billing override service. Transaction code 1 carries a
 * single int, which is forwarded to the wrapped callback's onResult once the parcel has been
 * checked to hold nothing more.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.RemoteException;

public final class BillingOverrideCallbackStub extends CallbackStub
{
    public final BillingOverrideCallback callback;
    
    public BillingOverrideCallbackStub(final BillingOverrideCallback callback) {
        // The descriptor passed to the base identifies which remote interface this stub answers
        // for.
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
        this.callback = callback;
    }
    
    @Override
    public final boolean onTransact(final Parcel parcel, final int code) throws RemoteException {
        // Returns false for every code other than 1.
        if (code == 1) {
            final int readInt = parcel.readInt();
            final int flag = ParcelUtils2.NULL_FLAG;
            final int dataAvail = parcel.dataAvail();
            // Leftover bytes mean the sender wrote more than this method reads, so the call is
            // rejected before the callback runs.
            if (dataAvail > 0) {
                throw new BadParcelableException(Fallback.concatIntString(dataAvail, "Parcel data not fully consumed, unread size: "));
            }
            this.callback.onResult(readInt);
            return true;
        }
        return false;
    }
}
