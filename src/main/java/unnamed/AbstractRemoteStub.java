/*
 * Decodes incoming binder transactions by code and forwards them to PlaybackServiceStub callbacks.
 * Code 1 carries a ResultData read from the parcel, codes 2 and 3 carry nothing, codes 4 and 5 are
 * accepted without action, and any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractRemoteStub extends RemoteStub implements PlaybackService {
    public AbstractRemoteStub(String str) {
        super(str);
    }

    @Override // unnamed.RemoteStub
    public final boolean handleTransaction(int code, Parcel source, Parcel dest) throws RemoteException {
        // Each handled branch casts this to PlaybackServiceStub, so a subclass that is not one
        // fails with ClassCastException on codes 1 to 3.
        switch (code) {
            case 1:
                ResultData result = ParcelHelper.readTyped(source, ResultData.CREATOR);
                ParcelHelper.checkEnd(source);
                ((PlaybackServiceStub) this).onResult(result);
                break;
            case 2:
                ((PlaybackServiceStub) this).onOpened();
                break;
            case 3:
                ((PlaybackServiceStub) this).onClosed();
                break;
            case 4:
            case 5:
                break;
            default:
                return false;
        }
        // Only the five known codes reach this line, and the reply carries just the no-exception
        // marker, never a result value.
        dest.writeNoException();
        return true;
    }
}
